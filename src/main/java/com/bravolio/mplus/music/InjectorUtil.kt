/*
 * Builds a factory so that a PlaylistDetailViewModel can be made with the playlist UUID passed in
 * here.
 */
package com.bravolio.mplus.music

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bravolio.mplus.music.playlist.view_model.PlaylistDetailViewModel

/** Factories for the view models that take arguments. */
object InjectorUtil {

    fun providePlaylistDetailViewModel(playlistUUID: String): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            // Whatever class is requested, a PlaylistDetailViewModel comes back, so callers must
            // ask for that class.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                PlaylistDetailViewModel(playlistUUID) as T
        }
}

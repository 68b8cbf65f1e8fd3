/*
 * Persists the current playback queue in a private preferences file named MediaStorage: the
 * playlist as JSON text, its id, type and name, and the playing song id and position. putPlaylist
 * writes the array and its length together. removeSong reads, edits and rewrites through
 * putPlaylist, so the stored count follows the array. clear wipes every key at once.
 */
package com.bravolio.mplus.music.util.preferences

import android.content.Context
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.util.SingletonHolder
import org.json.JSONArray

class MediaStorage private constructor (val context: Context) {
    private var preference = context.getSharedPreferences("MediaStorage", Context.MODE_PRIVATE)

    fun playlist(): JSONArray {
        // Falls back to "[]", so an empty store gives an empty array, while playlistStr returns an
        // empty string in that case.
        return JSONArray(preference.getString(context.getString(R.string.key_playlist), "[]") ?: "[]")
    }

    fun playlistId(): Int {
        return preference.getInt(context.getString(R.string.key_playlist_id), 0)
    }

    fun type(): String {
        return preference.getString(context.getString(R.string.key_type), "") ?: ""
    }

    fun putData(id: Int, type: String?){
        preference.edit().apply {
            putInt(context.getString(R.string.key_playlist_id), id)
            putString(context.getString(R.string.key_type), type)
            commit()
        }
    }

    fun isThisPlaylist(id: Int?): Boolean {
        // Returns false for a null id. With no stored id, playlistId returns 0, so an id of 0
        // matches.
        return playlistId() == id && id != null
    }

    fun playingSongId(): String {
        return preference.getString(context.getString(R.string.key_playing_song_id), "") ?: ""
    }

    fun playingPosition(): Int {
        return preference.getInt(context.getString(R.string.key_playing_position), 0)
    }

    fun putPlaylist(jsonArray: JSONArray) {
        preference.edit().apply {
            putString(context.getString(R.string.key_playlist), jsonArray.toString())
            putInt(context.getString(R.string.key_total), jsonArray.length())
            commit()
        }
    }

    fun removeSong(position: Int) {
        val array = playlist()
        // Removes the element at that index, so position 1 of [a, b, c] leaves [a, c] and a stored
        // total of 2.
        array.remove(position)
        putPlaylist(array)
    }

    fun playlistStr(): String? {
        return preference.getString(context.getString(R.string.key_playlist), "")
    }

    fun putPlayingSongId(songId: String?) {
        preference.edit().apply {
            // A null songId removes the key, after which playingSongId returns an empty string.
            putString(context.getString(R.string.key_playing_song_id), songId)
            commit()
        }
    }

    fun putPlayingPosition(position: Int) {
        preference.edit().apply {
            putInt(context.getString(R.string.key_playing_position), position)
            commit()
        }
    }

    fun getPlaylistName(): String {
        return preference.getString("playlist_name", "") ?: ""
    }

    fun putPlaylistName(playlistName: String?) {
        preference.edit().apply {
            putString("playlist_name", playlistName)
            commit()
        }
    }

    fun clear(): Boolean {
        return preference.edit().clear().commit()
    }

    companion object : SingletonHolder<MediaStorage, Context>(::MediaStorage) {
        private const val TAG = "MediaStorage"
        private const val PLAYLIST_NAME = "playlist_name"
    }
}

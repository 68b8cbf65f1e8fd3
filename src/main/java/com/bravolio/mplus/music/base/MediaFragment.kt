/*
 * Gives fragments the same media-session link as the activity base: a MediaBrowserCompat to
 * MediaService, a MediaControllerCompat built on connection, and wrappers that forward commands
 * through its transport controls. Session callbacks are mapped onto open hooks with empty bodies,
 * so subclasses override only the events they care about. Repeat and shuffle modes go into
 * companion fields kept apart from the activity's. onCreate must run before connectMusicService,
 * and commands are dropped silently until the connection has produced a controller.
 */
package com.bravolio.mplus.music.base

import android.content.ComponentName
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.audio_service.MediaService
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.json.JSONArray

open class MediaFragment : BaseFragment() {
    private lateinit var mMediaBrowser: MediaBrowserCompat
    var mMediaController: MediaControllerCompat? = null

    /**
     * Companion state is shared by all MediaFragment instances, so a mode reported to one fragment
     * can be read from every other.
     */
    companion object {
        // Last repeat and shuffle modes reported by the media session
        var mRepeatMode: Int = 0
        var mShuffleMode: Int = 0
    }

    /**
     * isPlaying and isStopped are never both true; a paused state reports false for each.
     */
    open fun onPlaybackState(isPlaying: Boolean, isStopped: Boolean) {}
    open fun onMediaMetaChanged(song: Song) {}
    open fun onMediaControllerPrepared() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, when the fragment is attached, so requireContext does not throw here.
        // The lateinit browser must exist before connectMusicService is called.
        mMediaBrowser = MediaBrowserCompat(
            context,
            ComponentName(requireContext(), MediaService::class.java),
            mConnectionCallbacks,
            null
        )
    }

    private val mConnectionCallbacks =
        object : MediaBrowserCompat.ConnectionCallback() {
            // The controller is stored only after its callback is registered and prepare is sent,
            // so when onMediaControllerPrepared fires the hooks are wired and commands reach the
            // session. On RemoteException the stack trace is printed and mMediaController keeps
            // its previous value.
            override fun onConnected() {
                try {
                    val mediaController = MediaControllerCompat(
                        context,
                        mMediaBrowser.sessionToken
                    )
                    mediaController.registerCallback(mMediaControllerCallback)
                    mediaController.transportControls?.prepare()
                    mMediaController = mediaController
                    onMediaControllerPrepared()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }

    fun connectMusicService() {
        mMediaBrowser.connect()
    }

    /**
     * Removing the controller callback before disconnecting stops metadata and state events from
     * calling hooks on this fragment after it has released the service.
     */
    fun disconnectMusicService() {
        mMediaController?.unregisterCallback(mMediaControllerCallback)
        mMediaBrowser.disconnect()
    }

    private val mMediaControllerCallback =
        object : MediaControllerCompat.Callback() {
            override fun onMetadataChanged(metadataCompat: MediaMetadataCompat) {
                onMediaMetaChanged(Song.Builder().setFromMediaMetadataCompat(metadataCompat).build())
            }

            override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
                onPlaybackState(
                    state.state == PlaybackStateCompat.STATE_PLAYING,
                    state.state == PlaybackStateCompat.STATE_STOPPED
                )
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
                super.onRepeatModeChanged(repeatMode)
                mRepeatMode = repeatMode
            }

            override fun onShuffleModeChanged(shuffleMode: Int) {
                super.onShuffleModeChanged(shuffleMode)
                mShuffleMode = shuffleMode
            }
        }

    /**
     * Returns null when there is no controller yet and Unit when play was forwarded; the other
     * wrappers follow the same rule.
     */
    fun play(): Unit? {
        return mMediaController?.transportControls?.play()
    }

    fun stop(): Unit? {
        return mMediaController?.transportControls?.stop()
    }

    fun pause(): Unit? {
        return mMediaController?.transportControls?.pause()
    }

    fun playFromMediaId(songUUID: String): Unit? {
        return mMediaController?.transportControls?.playFromMediaId(songUUID, null)
    }

    fun skipToNext(): Unit? {
        return mMediaController?.transportControls?.skipToNext()
    }

    fun skipToPrev(): Unit? {
        return mMediaController?.transportControls?.skipToPrevious()
    }

    fun skipToQueueItem(position: Int): Unit? {
        return mMediaController?.transportControls?.skipToQueueItem(position.toLong())
    }

    fun seekTo(position: Int): Unit? {
        return mMediaController?.transportControls?.seekTo(position.toLong())
    }

    fun setShuffle(shuffleMode: Int): Unit? {
        return mMediaController?.transportControls?.setShuffleMode(shuffleMode)
    }

    fun setRepeat(repeatMode: Int): Unit? {
        return mMediaController?.transportControls?.setRepeatMode(repeatMode)
    }

    fun sendCustomAction(action: String, extras: Bundle?): Unit? {
        return mMediaController?.transportControls?.sendCustomAction(action, extras)
    }

    /**
     * Example: with id null and isThisPlaylist(null) returning false, this stores the JSON array,
     * builds extras with key_id 0 and the given type, and sends the change action. When
     * isThisPlaylist returns true, the reset action is sent instead. Saving first matters because
     * isThisPlaylist is consulted after the new playlist is stored.
     */
    fun setMediaService(id: Int?, type: String, jsonArray: JSONArray) {
        MediaStorage.getInstance().putPlaylist(jsonArray)
        val bundle = Bundle()
        bundle.putInt(getString(R.string.key_id), id ?: 0)
        bundle.putString(getString(R.string.key_type), type)
        if (MediaStorage.getInstance().isThisPlaylist(id)) {
            sendCustomAction(getString(R.string.key_action_reset), bundle)
        } else {
            sendCustomAction(getString(R.string.key_action_change), bundle)
        }
    }

    fun setPlaylistName(name: String?) {
        MediaStorage.getInstance().putPlaylistName(name)
    }
}

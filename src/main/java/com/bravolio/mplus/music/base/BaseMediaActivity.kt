/*
 * Connects an activity to MediaService through a MediaBrowserCompat and, once connected, builds a
 * MediaControllerCompat that both receives session updates and sends commands. Metadata and
 * playback-state changes from the session become calls to the abstract hooks that subclasses
 * implement, while repeat and shuffle modes are stored in companion fields. onCreate must run
 * before connectMediaBrowser, and every transport method does nothing until onConnected has stored
 * the controller.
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

abstract class BaseMediaActivity : BaseActivity() {
    private lateinit var mMediaBrowser: MediaBrowserCompat
    /**
     * Stays null until onConnected succeeds, and the transport methods below reach it only through
     * safe calls.
     */
    var mMediaController: MediaControllerCompat? = null

    /**
     * Because these live in the companion, one pair of values is shared by every instance of this
     * activity class, not kept per screen.
     */
    companion object {
        // Last repeat and shuffle modes reported by the media session
        var mRepeatMode: Int = 0
        var mShuffleMode: Int = 0
    }

    /**
     * Both flags are false for any state other than playing or stopped, such as paused or
     * buffering.
     */
    abstract fun onPlaybackState(isPlaying: Boolean, isStopped: Boolean)
    abstract fun onMediaMetaChanged(song: Song)
    abstract fun onMediaControllerPrepared()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks object is already built by property initialisation when onCreate runs;
        // calling connectMediaBrowser before this line would hit an uninitialised lateinit.
        mMediaBrowser = MediaBrowserCompat(
            this,
            ComponentName(this, MediaService::class.java),
            mConnectionCallbacks,
            null
        )
    }

    private val mConnectionCallbacks =
        object : MediaBrowserCompat.ConnectionCallback() {
            // Registers the callback and sends prepare before publishing the controller, then
            // signals subclasses, so onMediaControllerPrepared can already issue transport
            // commands. A RemoteException only prints the trace and leaves mMediaController unset.
            override fun onConnected() {
                try {
                    val mediaController = MediaControllerCompat(
                        this@BaseMediaActivity,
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

    fun connectMediaBrowser() {
        mMediaBrowser.connect()
    }

    /**
     * Unregisters first, while the controller is still usable, so session updates stop reaching
     * this activity before the browser connection closes.
     */
    fun disconnectMediaBrowser() {
        mMediaController?.unregisterCallback(mMediaControllerCallback)
        mMediaBrowser.disconnect()
    }

    private val mMediaControllerCallback: MediaControllerCompat.Callback =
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
     * Each transport method returns null when no controller has been connected yet and Unit once
     * the command was handed to the session, so callers can tell a skipped command from a sent
     * one.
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
     * Stores the playlist before the check, so isThisPlaylist runs after the new data is saved. A
     * null id goes into the bundle as 0 but is passed to isThisPlaylist as null. A true result
     * sends the reset action, otherwise the change action, each with the same id and type extras.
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

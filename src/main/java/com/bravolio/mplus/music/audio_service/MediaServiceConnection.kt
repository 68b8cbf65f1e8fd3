/*
 * Keeps one process-wide connection to the media browser service and turns session events into
 * LiveData. Connecting starts at construction; onConnected builds the controller, registers for
 * metadata and playback updates and asks the session to prepare. Connection status, playback state
 * and current metadata are exposed for observers, and transport controls become usable only after
 * the connection succeeds.
 */
package com.bravolio.mplus.music.audio_service

import android.content.ComponentName
import android.content.Context
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.MutableLiveData

@Suppress("DEPRECATION")
class MediaServiceConnection(context: Context, serviceComponent: ComponentName) {
    companion object {
        // For Singleton instantiation
        @Volatile private var instance: MediaServiceConnection? = null

        /**
         * Double-checked locking, so only the first call's context and component are used; later
         * arguments are ignored.
         */
        fun getInstance(context: Context, serviceComponent: ComponentName) : MediaServiceConnection = instance
            ?: synchronized(this) {
                instance ?: MediaServiceConnection(context, serviceComponent).also { instance = it }
            }
    }

    private val connectionCallbacks = ConnectionCallbacks(context)
    /**
     * Connects as soon as the instance is built, so the callbacks may fire at any time after that.
     */
    private val mediaBrowser :MediaBrowserCompat = MediaBrowserCompat(
        context,
        serviceComponent,
        connectionCallbacks,
        null
    ).apply { connect() }

    /**
     * Assigned only in onConnected, so transportControls fails if it is read before the connection
     * succeeds.
     */
    private lateinit var mediaController : MediaControllerCompat

    val isConnected = MutableLiveData<Boolean>().apply { setValue(false) }
    val playbackState = MutableLiveData<PlaybackStateCompat>().apply { setValue(EMPTY_PLAYBACK_STATE) }
    val nowPlaying = MutableLiveData<MediaMetadataCompat>().apply {
        setValue(NOTHING_PLAYING)
    }

    val transportControls: MediaControllerCompat.TransportControls
        get() = mediaController.transportControls

    private inner class ConnectionCallbacks(private val context: Context) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            try {
                // Registers for updates before calling prepare, so the metadata and state produced
                // by prepare are delivered.
                mediaController = MediaControllerCompat(
                    context,
                    mediaBrowser.sessionToken).apply {
                    registerCallback(ControllerCallback())
                    transportControls?.prepare()
                }

                // postValue is used here, while the controller callbacks below use setValue.
                isConnected.postValue(true)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()
            isConnected.postValue(false)
        }

        override fun onConnectionSuspended() {
            super.onConnectionSuspended()
            isConnected.postValue(false)
        }
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback() {
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            super.onMetadataChanged(metadata)
            // Metadata without a media id is published as NOTHING_PLAYING rather than passed
            // through.
            nowPlaying.setValue(
                if (metadata?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) == null) NOTHING_PLAYING
                else metadata)
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            super.onPlaybackStateChanged(state)
            playbackState.setValue(
                state ?: EMPTY_PLAYBACK_STATE)
        }

        override fun onSessionDestroyed() {
            super.onSessionDestroyed()
            // A destroyed session is reported the same way as a suspended connection, which sets
            // isConnected to false.
            connectionCallbacks.onConnectionSuspended()
        }
    }
}

/*
 * Connects Android audio focus to a PlayerAdapter. requestAudioFocus asks for full focus with this
 * object as the listener, using the AudioFocusRequest API on Android O and later and the
 * stream-based call on older versions. The system then reports changes to onAudioFocusChange,
 * which starts playback, stops it, or changes its volume. A permanent loss, or a transient loss
 * while playing, stops the player and gives focus back through abandonAudioFocus.
 */
package com.bravolio.mplus.music.audio_service

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusHelper(private val mAudioManager: AudioManager,
                       private val mPlayback: PlayerAdapter
) : AudioManager.OnAudioFocusChangeListener {

    /**
     * Each call builds a new request with music-stream attributes and this object as the listener;
     * requestAudioFocus and abandonAudioFocus each build their own.
     */
    private fun focusRequest(): AudioFocusRequest {
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .build())
                .setOnAudioFocusChangeListener(this)
                .build()
    }

    fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioManager.abandonAudioFocusRequest(focusRequest())
        } else {
            mAudioManager.abandonAudioFocus(this)
        }
    }

    override fun onAudioFocusChange(focusChange: Int) {

        when (focusChange) {

            // A stopped player is started. A playing one is set back to full volume 1.0, which
            // undoes an earlier duck to 0.2.
            AudioManager.AUDIOFOCUS_GAIN -> {
                if (!mPlayback.isPlaying()) {
                    mPlayback.onPlay()
                } else if (mPlayback.isPlaying()) {
                    mPlayback.setVolume(MEDIA_VOLUME_DEFAULT)
                }
            }

            /**
             * must stop running audio
             */
            AudioManager.AUDIOFOCUS_LOSS -> {
                mPlayback.onStop()
                abandonAudioFocus()
            }

            /**
             * [AudioManager.AUDIOFOCUS_LOSS_TRANSIENT]: stop only while playing
             */
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> if (mPlayback.isPlaying()) {
                mPlayback.onStop()
                abandonAudioFocus()
            }

            /**
             * [AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK]: lower the volume
             */
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> mPlayback.setVolume(MEDIA_VOLUME_DUCK)
        }
    }

    /**
     * Returns true only for an immediate grant. Any other result code gives false.
     */
    fun requestAudioFocus(): Boolean {

        val result: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mAudioManager.requestAudioFocus(focusRequest())
        } else {
            mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    companion object {
        /**
         * Volume factors passed to setVolume: 1.0 for normal playback and 0.2 while ducked.
         */
        private const val MEDIA_VOLUME_DEFAULT = 1.0f
        private const val MEDIA_VOLUME_DUCK = 0.2f
    }
}

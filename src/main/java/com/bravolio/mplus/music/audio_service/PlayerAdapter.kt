/*
 * Base for the service's player: play, pause and stop forward to onPlay, onPause and onStop in the
 * subclass. MediaPlayerAdapter registers the noisy receiver when playback starts and unregisters
 * it on pause and stop. While it is registered, a becoming-noisy broadcast pauses a track that
 * isPlaying reports.
 */
package com.bravolio.mplus.music.audio_service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.support.v4.media.MediaMetadataCompat

/**
 * Base of the media service's player: play, pause and stop go to the hooks; while playing it
 * pauses when the output is about to switch to the speaker (headphones unplugged).
 */
abstract class PlayerAdapter(context: Context) {
    /**
     * Register and unregister both use this one context.
     */
    private val applicationContext = context.applicationContext
    /**
     * This flag keeps repeated calls to a single registration and avoids unregistering a receiver
     * that isn't registered, which throws.
     */
    private var noisyReceiverRegistered = false
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action && isPlaying()) onPause()
        }
    }

    abstract var currentMedia: MediaMetadataCompat?

    abstract fun playFromMedia(metadata: MediaMetadataCompat?)

    abstract fun isPlaying(): Boolean

    abstract fun setLoop(repeat: Boolean)

    abstract fun onPlay()

    abstract fun onPause()

    abstract fun onStop()

    abstract fun seekTo(position: Long)

    abstract fun setVolume(volume: Float)

    fun play() = onPlay()

    fun pause() = onPause()

    fun stop() = onStop()

    protected fun registerAudioNoisyReceiver() {
        if (!noisyReceiverRegistered) {
            applicationContext.registerReceiver(noisyReceiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            noisyReceiverRegistered = true
        }
    }

    protected fun unregisterAudioNoisyReceiver() {
        if (noisyReceiverRegistered) {
            applicationContext.unregisterReceiver(noisyReceiver)
            noisyReceiverRegistered = false
        }
    }
}

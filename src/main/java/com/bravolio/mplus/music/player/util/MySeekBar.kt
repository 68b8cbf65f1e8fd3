/*
 * Keeps a SeekBar in step with a MediaControllerCompat through a registered callback. Metadata
 * sets max to the track duration and resets progress, and each playback state sets progress to the
 * position and, while playing, animates it linearly to the end. A user drag stops those updates
 * and seeks when released. setMediaController drops any earlier controller first, and
 * disconnectController unregisters the callback and stops the animation.
 */
package com.bravolio.mplus.music.player.util

import android.animation.ValueAnimator
import android.content.Context
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.SeekBar

/**
 * A seek bar that follows the playback of a media controller: max is the track's duration and
 * progress its position (ms), moving on while it plays; dragging it seeks.
 */
class MySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    private var mMediaController: MediaControllerCompat? = null
    private var mControllerCallback: ControllerCallback? = null
    /**
     * True while the user drags; the animator cancels itself on its next update.
     */
    private var mIsTracking = false
    private var mProgressAnimator: ValueAnimator? = null

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mIsTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeks to where the thumb was released; with no controller nothing happens.
                mMediaController?.transportControls?.seekTo(progress.toLong())
                mIsTracking = false
            }
        })
    }

    fun setMediaController(mediaController: MediaControllerCompat?) {
        disconnectController()
        if (mediaController != null) {
            val callback = ControllerCallback()
            mediaController.registerCallback(callback)
            mControllerCallback = callback
            // Fired by hand so the bar shows the current track and position at once; metadata goes
            // first because the animation reads max.
            callback.onMetadataChanged(mediaController.metadata)
            callback.onPlaybackStateChanged(mediaController.playbackState)
        }
        mMediaController = mediaController
    }

    fun disconnectController() {
        mControllerCallback?.let { mMediaController?.unregisterCallback(it) }
        mControllerCallback = null
        mMediaController = null
        mProgressAnimator?.cancel()
        mProgressAnimator = null
    }

    private inner class ControllerCallback : MediaControllerCompat.Callback(),
        ValueAnimator.AnimatorUpdateListener {

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            mProgressAnimator?.cancel()
            mProgressAnimator = null
            val position = state?.position?.toInt() ?: 0
            progress = position
            // Example: max 200000, position 50000 and speed 2 give an animation of (200000 -
            // 50000) / 2 = 75000 ms. There is no animation when paused or at the end.
            if (state?.state == PlaybackStateCompat.STATE_PLAYING && max > position) {
                // A zero or negative speed is taken as 1 so the duration stays positive.
                val speed = if (state.playbackSpeed > 0f) state.playbackSpeed else 1f
                mProgressAnimator = ValueAnimator.ofInt(position, max).apply {
                    setDuration(((max - position) / speed).toLong())
                    interpolator = LinearInterpolator()
                    addUpdateListener(this@ControllerCallback)
                    start()
                }
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            progress = 0
            // A missing duration key reads as 0, so max becomes 0 and progress cannot move.
            max = metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)?.toInt() ?: 0
        }

        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The cancelled animation is not restarted here; the next onPlaybackStateChanged
            // builds a new one.
            if (mIsTracking) {
                animation.cancel()
                return
            }
            progress = animation.animatedValue as Int
        }
    }
}

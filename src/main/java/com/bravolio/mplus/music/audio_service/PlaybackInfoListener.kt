package com.bravolio.mplus.music.audio_service

import android.support.v4.media.session.PlaybackStateCompat

/** What the player tells the media service: its state, the end of a track, a failure. */
abstract class PlaybackInfoListener {

    /**
     * The state may be null. Completion and error have empty defaults.
     */
    abstract fun onPlaybackStateChange(state: PlaybackStateCompat?)

    open fun onPlaybackCompleted() {}

    open fun onError() {}
}

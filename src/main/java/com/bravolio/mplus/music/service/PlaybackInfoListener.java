package com.bravolio.mplus.music.service;

import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Listener to provide state updates from a {@link PlayerAdapter} (the media player)
 * to the media session of the browser service.
 */
public abstract class PlaybackInfoListener {

  /**
   * Called when the {@link PlaybackStateCompat} of the player is changed.
   */
  public abstract void onPlaybackStateChange(PlaybackStateCompat state);

  /**
   * Called by a {@link PlayerAdapter} when playback of a media source has completed.
   */
  public void onPlaybackCompleted() {}
}

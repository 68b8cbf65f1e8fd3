package com.bravolio.mplus.music.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.media.MediaMetadataCompat;

/**
 * Base for players. The final play, pause and stop wrappers route to the subclass hooks.
 */
public abstract class PlayerAdapter {

  /**
   * The application context keeps receiver registration independent of the caller's lifetime.
   */
  private final Context mApplicationContext;
  private boolean mAudioNoisyReceiverRegistered = false;
  private final BroadcastReceiver mAudioNoisyReceiver =
      new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // This broadcast arrives when output is about to switch to the speaker, e.g. headphones
      // unplugged. Pausing keeps audio from playing aloud.
      if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
        // Pause the playback
        if (isPlaying()) {
          onPause();
        }
      }
    }
  };
  private static final IntentFilter AUDIO_NOISY_INTENT_FILTER =
      new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);


  public PlayerAdapter(Context context) {
    mApplicationContext = context.getApplicationContext();
  }


  /**
   * Start/setup the media player with an already prepared mMusic source.
   *
   * @param metadata Item to be set as the current mMusic.
   */
  public abstract void playFromMedia(MediaMetadataCompat metadata);


  /**
   * @return the current mMusic played or prepared for play.
   */
  public abstract MediaMetadataCompat getCurrentMedia();

  /**
   * @return boolean indicating whether the player is playing or is supposed to be
   * playing when we gain audio focus.
   */
  public abstract boolean isPlaying();

  public abstract void setLoop(boolean repeat);

  public abstract void onPlay();


  protected abstract void onPause();


  protected abstract void onStop();

  public abstract void seekTo(long position);

  public abstract void setVolume(float volume);

  public abstract void setPlaybackSpeed(float playbackSpeed);

  public final void play() {
    onPlay();
  }

  public final void pause() {
    onPause();
  }

  /**
   * Package-private, so only classes in this package can stop the player.
   */
  final void stop() {
    onStop();
  }

  // This is the main reaction handler for wired headset changes.
  protected void registerAudioNoisyReceiver() {
    // The flag makes registration idempotent. Unregistering a receiver that was never registered
    // throws IllegalArgumentException.
    if (!mAudioNoisyReceiverRegistered) {
      mApplicationContext.registerReceiver(mAudioNoisyReceiver, AUDIO_NOISY_INTENT_FILTER);
      mAudioNoisyReceiverRegistered = true;
    }
  }


  protected void unregisterAudioNoisyReceiver() {
    if (mAudioNoisyReceiverRegistered) {
      mApplicationContext.unregisterReceiver(mAudioNoisyReceiver);
      mAudioNoisyReceiverRegistered = false;
    }
  }

}

/*
 * Plays one track at a time through the framework MediaPlayer and reports every change to the
 * PlaybackInfoListener as a PlaybackStateCompat. playFromMedia releases the previous player, gets
 * a Uri from playableUri and prepares it asynchronously in the BUFFERING state. When preparation
 * ends, playback starts unless the state was set to PAUSED in the meantime. mPrepared guards every
 * call that needs a prepared player. mLoop and mSpeed are remembered, so they also apply to
 * players created later. The audio-noisy receiver is registered when playback starts and
 * unregistered on pause and stop.
 */
package com.bravolio.mplus.music.service.players;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.bravolio.mplus.music.audio_service.MediaPlayerAdapterKt;
import com.bravolio.mplus.music.player.events.MediaBuffering;
import com.bravolio.mplus.music.service.PlaybackInfoListener;
import com.bravolio.mplus.music.service.PlayerAdapter;

/**
 * MyMediaBrowseService's player on the framework's MediaPlayer: it plays a track from its
 * downloaded file or its stream (as the media service's player does) and reports its state.
 */
public final class MediaPlayerAdapter extends PlayerAdapter {

  private final Context mContext;
  private final PlaybackInfoListener mPlaybackInfoListener;
  private MediaPlayer mMediaPlayer;
  private MediaMetadataCompat mCurrentMedia;
  private boolean mPrepared;
  private boolean mLoop;
  private float mSpeed = 1.0f;
  private int mState = PlaybackStateCompat.STATE_NONE;

  public MediaPlayerAdapter(Context context, PlaybackInfoListener listener) {
    super(context);
    mContext = context.getApplicationContext();
    mPlaybackInfoListener = listener;
  }

  @Override
  public void playFromMedia(MediaMetadataCompat metadata) {
    release();
    mCurrentMedia = metadata;
    // Null metadata or no playable Uri reports ERROR. The metadata is still stored, so a later
    // onPlay tries the same track again.
    Uri uri = metadata == null ? null : MediaPlayerAdapterKt.playableUri(mContext, metadata);
    if (uri == null) {
      setNewState(PlaybackStateCompat.STATE_ERROR);
      return;
    }
    mMediaPlayer = new MediaPlayer();
    mMediaPlayer.setOnPreparedListener(mp -> {
      mPrepared = true;
      mp.setLooping(mLoop);
      // If onPause ran while preparing, mState is PAUSED and playback waits; otherwise onPlay
      // starts it.
      if (mState != PlaybackStateCompat.STATE_PAUSED) onPlay();
    });
    mMediaPlayer.setOnCompletionListener(mp -> {
      // When looping, completion reports nothing, so the listener never hears onPlaybackCompleted.
      if (!mLoop) {
        setNewState(PlaybackStateCompat.STATE_PAUSED);
        mPlaybackInfoListener.onPlaybackCompleted();
      }
    });
    // Each buffering percentage is posted as a MediaBuffering event.
    mMediaPlayer.setOnBufferingUpdateListener((mp, percent) -> new MediaBuffering(percent).subscribe());
    mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
      setNewState(PlaybackStateCompat.STATE_ERROR);
      // Returning true marks the error as handled, so MediaPlayer does not also call the
      // completion listener.
      return true;
    });
    try {
      mMediaPlayer.setDataSource(mContext, uri);
      // BUFFERING is reported before prepareAsync with position 0, because the player is not yet
      // prepared.
      setNewState(PlaybackStateCompat.STATE_BUFFERING);
      mMediaPlayer.prepareAsync();
    } catch (Exception e) {
      setNewState(PlaybackStateCompat.STATE_ERROR);
    }
  }

  @Override
  public MediaMetadataCompat getCurrentMedia() {
    return mCurrentMedia;
  }

  @Override
  public boolean isPlaying() {
    return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
  }

  @Override
  public void setLoop(boolean repeat) {
    mLoop = repeat;
    // An unprepared player gets the loop flag from the prepared listener instead.
    if (mMediaPlayer != null && mPrepared) mMediaPlayer.setLooping(repeat);
  }

  @Override
  public void onPlay() {
    if (mMediaPlayer == null) {
      // After stop or release the player is null; playing rebuilds it from the stored metadata,
      // and the prepared listener then starts it.
      if (mCurrentMedia != null) playFromMedia(mCurrentMedia);
      return;
    }
    if (!mPrepared) {
      // Still preparing: this reports BUFFERING again, and playback begins once the prepared
      // listener calls onPlay.
      setNewState(PlaybackStateCompat.STATE_BUFFERING);
    } else if (!mMediaPlayer.isPlaying()) {
      mMediaPlayer.start();
      // A speed other than 1.0 is reapplied on every start, because the player may be new.
      if (mSpeed != 1.0f) {
        mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(mSpeed));
      }
      setNewState(PlaybackStateCompat.STATE_PLAYING);
      registerAudioNoisyReceiver();
    }
  }

  @Override
  protected void onPause() {
    // The state becomes PAUSED even when nothing is playing; during preparation this stops the
    // automatic start.
    if (isPlaying()) mMediaPlayer.pause();
    unregisterAudioNoisyReceiver();
    setNewState(PlaybackStateCompat.STATE_PAUSED);
  }

  @Override
  protected void onStop() {
    // Releases the player but keeps mCurrentMedia, so onPlay can start the same track again.
    release();
    unregisterAudioNoisyReceiver();
    setNewState(PlaybackStateCompat.STATE_STOPPED);
  }

  @Override
  public void seekTo(long position) {
    if (mMediaPlayer != null && mPrepared) mMediaPlayer.seekTo((int) position);
    // Re-reports the current state so listeners get the position after the seek.
    setNewState(mState);
  }

  @Override
  public void setVolume(float volume) {
    if (mMediaPlayer != null) mMediaPlayer.setVolume(volume, volume);
  }

  @Override
  public void setPlaybackSpeed(float playbackSpeed) {
    mSpeed = playbackSpeed;
    // Before preparation the speed is only stored, and onPlay applies it once playback starts.
    if (mMediaPlayer != null && mPrepared) {
      mMediaPlayer.setPlaybackParams(mMediaPlayer.getPlaybackParams().setSpeed(playbackSpeed));
    }
  }

  private void release() {
    if (mMediaPlayer != null) {
      mMediaPlayer.release();
      mMediaPlayer = null;
    }
    mPrepared = false;
  }

  private void setNewState(int newState) {
    mState = newState;
    // The position is 0 whenever there is no prepared player.
    long position = mMediaPlayer != null && mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
    // Every state offers play-from-id, play/pause, next, previous, seek and stop, plus PAUSE while
    // playing or PLAY otherwise; for example, PAUSED adds ACTION_PLAY.
    long actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID | PlaybackStateCompat.ACTION_PLAY_PAUSE
        | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_STOP
        | (newState == PlaybackStateCompat.STATE_PLAYING ? PlaybackStateCompat.ACTION_PAUSE : PlaybackStateCompat.ACTION_PLAY);
    mPlaybackInfoListener.onPlaybackStateChange(new PlaybackStateCompat.Builder()
        .setActions(actions)
        .setState(newState, position, mSpeed, SystemClock.elapsedRealtime())
        .build());
  }
}

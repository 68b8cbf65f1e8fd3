/*
 * Builds the media-style notification that MyMediaBrowseService shows, from the current metadata,
 * playback state and session token. Each getNotification call first creates the low-importance
 * channel on Android O and later if it is missing. It then builds a notification with three
 * buttons (previous, play or pause, next) that send media-button intents through
 * MediaButtonReceiver. Swiping the notification away sends stop, and tapping it opens
 * PlayerActivity. Making the manager and calling onDestroy both cancel every notification the app
 * is showing; posting the built notification is up to the caller.
 */
package com.bravolio.mplus.music.service.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.media.session.MediaButtonReceiver;

import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.player.ui.PlayerActivity;
import com.bravolio.mplus.music.service.MyMediaBrowseService;

/**
 * MyMediaBrowseService's media-style notification: the track's title and artist, previous,
 * play or pause and next, and a tap that opens the player.
 */
public class MediaNotificationManager {
  private static final String CHANNEL_ID = "com.bravolio.mplus.music.player";
  /**
   * Request code of the tap PendingIntent; the same code and intent give back the same
   * PendingIntent on every build.
   */
  private static final int REQUEST_CODE = 501;

  private final MyMediaBrowseService mService;
  private final NotificationManager mNotificationManager;

  public MediaNotificationManager(MyMediaBrowseService service) {
    mService = service;
    mNotificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    // Clears any notification the app is still showing as soon as the manager is made.
    mNotificationManager.cancelAll();
  }

  public NotificationManager getNotificationManager() {
    return mNotificationManager;
  }

  public void onDestroy() {
    mNotificationManager.cancelAll();
  }

  public Notification getNotification(MediaMetadataCompat metadata, PlaybackStateCompat state,
      MediaSessionCompat.Token token) {
    // Notification channels exist only from API 26, and the channel is created once, when it is
    // missing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
      mNotificationManager.createNotificationChannel(
          new NotificationChannel(CHANNEL_ID, "mmusic", NotificationManager.IMPORTANCE_LOW));
    }
    // Only STATE_PLAYING counts as playing, so during buffering or after an error the middle
    // button offers play.
    boolean isPlaying = state.getState() == PlaybackStateCompat.STATE_PLAYING;
    NotificationCompat.Builder builder = new NotificationCompat.Builder(mService, CHANNEL_ID)
        .setStyle(new MediaStyle().setMediaSession(token).setShowActionsInCompactView(0, 1, 2))
        .setContentIntent(PendingIntent.getActivity(mService, REQUEST_CODE,
            new Intent(mService, PlayerActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE))
        .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP))
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setSmallIcon(R.mipmap.ic_launcher_round);
    // Without metadata, the notification has no title or text.
    if (metadata != null) {
      MediaDescriptionCompat description = metadata.getDescription();
      builder.setContentTitle(description.getTitle()).setContentText(description.getSubtitle());
    }
    builder.addAction(action(R.drawable.ic_baseline_skip_previous_white, R.string.label_previous,
        PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS));
    builder.addAction(isPlaying
        ? action(R.drawable.ic_baseline_pause_white, R.string.label_pause, PlaybackStateCompat.ACTION_PAUSE)
        : action(R.drawable.ic_baseline_play_white, R.string.label_play, PlaybackStateCompat.ACTION_PLAY));
    builder.addAction(action(R.drawable.ic_baseline_skip_next_white, R.string.label_next,
        PlaybackStateCompat.ACTION_SKIP_TO_NEXT));
    return builder.build();
  }

  private NotificationCompat.Action action(int icon, int label, long action) {
    // Each button's intent carries the media key for its action, which MediaButtonReceiver passes
    // on to the media session.
    return new NotificationCompat.Action(icon, mService.getString(label),
        MediaButtonReceiver.buildMediaButtonPendingIntent(mService, action));
  }
}

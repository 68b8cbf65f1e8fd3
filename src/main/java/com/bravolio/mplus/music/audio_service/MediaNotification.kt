/*
 * Builds and posts the media-style notification for MediaService. The init block creates four
 * transport actions whose PendingIntents deliver media-button events, then clears any
 * notifications this app already shows. getNotification works out whether playback is running and
 * hands off to buildNotification. buildNotification creates the channel on Android O and later,
 * adds previous and next only when the playback state allows them, and loads the large icon from a
 * file URI or over HTTP on the calling thread. Callers post the result with sendNotification under
 * one fixed ID, so each post replaces the last one, and onDestroy removes everything.
 */
package com.bravolio.mplus.music.audio_service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.StrictMode
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.radio.RadioPlayerActivity
import com.bravolio.mplus.music.util.extentions.smWidth
import com.bravolio.mplus.music.util.preferences.MediaStorage
import java.net.HttpURLConnection
import java.net.URL

class MediaNotification(private val mService: MediaService) {

    private var mNotificationManager: NotificationManager? = null
    private lateinit var mPlayAction: NotificationCompat.Action
    private lateinit var mPauseAction: NotificationCompat.Action
    private lateinit var mNextAction: NotificationCompat.Action
    private lateinit var mPrevAction: NotificationCompat.Action

    init {
        mNotificationManager = mService.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        mPlayAction = NotificationCompat.Action(R.drawable.ic_baseline_play_white,
                mService.getString(R.string.label_play),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_PLAY)
        )

        mPauseAction = NotificationCompat.Action(R.drawable.ic_baseline_pause_white,
                mService.getString(R.string.label_pause),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_PAUSE)
        )

        mNextAction = NotificationCompat.Action(R.drawable.ic_baseline_skip_next_white,
                mService.getString(R.string.label_next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)
        )

        mPrevAction = NotificationCompat.Action(R.drawable.ic_baseline_skip_previous_white,
                mService.getString(R.string.label_previous),
                MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)
        )


        // cancelAll removes every notification this app has shown, not only NOTIFICATION_ID.
        if (mNotificationManager != null && mNotificationManager != null) {
            mNotificationManager!!.cancelAll()
        }
    }

    private fun buildNotification(playbackState: PlaybackStateCompat, token: MediaSessionCompat.Token?, isPlaying: Boolean, mediaMetadata: MediaMetadataCompat?): NotificationCompat.Builder {

        /**
        * Check Build version
        */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel()

        // The compact view shows actions by their index in the order they are added below:
        // previous if allowed, then play or pause, then next if allowed. Counting them gives
        // indices 0 to n-1. For example, with both skips allowed the count is 3, giving [0,1,2].
        // With only next allowed the count is 2, giving [0,1], which is play/pause and next.
        val compactCount = 1 +
                (if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) 1 else 0) +
                (if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) 1 else 0)

        // With null metadata or a null icon URI, toString yields "null". That is not a file URI,
        // so urlToBitmap tries it as a URL, catches the failure and returns null, and no large
        // icon is set.
        val builder = NotificationCompat.Builder(mService, CHANNEL_ID)
                .setStyle(MediaStyle()
                        .setMediaSession(token)
                        .setShowActionsInCompactView(*IntArray(compactCount) { it })
                        .setShowCancelButton(true)
                        .setCancelButtonIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP))
                )
                .setContentIntent(createContentIntent())
                .setContentTitle(mediaMetadata?.description?.title)
                .setContentText(mediaMetadata?.description?.subtitle)
                .setLargeIcon(this.bitmap(mService, mediaMetadata?.description?.iconUri.toString()))
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(mService, PlaybackStateCompat.ACTION_STOP))
                .setVisibility(1)
                .setSmallIcon(R.mipmap.ic_launcher_round)


        // API 23 and below get the primary color; newer versions get white.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            builder.setColor(ContextCompat.getColor(mService, R.color.colorPrimary))
        } else {
            builder.setColor(ContextCompat.getColor(mService, android.R.color.white))
        }


        // Adding actions in this order keeps the compact indices from compactCount pointing at the
        // right buttons.
        if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS != 0L) {
            builder.addAction(mPrevAction)
        }

        // Only one of play and pause is ever added, which is why compactCount counts it as a
        // single slot.
        if (isPlaying) builder.addAction(mPauseAction) else builder.addAction(mPlayAction)

        if (playbackState.actions and PlaybackStateCompat.ACTION_SKIP_TO_NEXT != 0L) {
            builder.addAction(mNextAction)
        }

        return builder
    }

    /**
     * API level 26 or higher
     */
    private fun createChannel() {
        // An existing channel is left as it is, so the settings below apply only when the channel
        // is first created.
        if (mNotificationManager?.getNotificationChannel(CHANNEL_ID) == null) {
            val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW)

            notificationChannel.description = "mmusic тоглуулагч"
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED

            notificationChannel.enableVibration(true)
            notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            if (mNotificationManager != null) mNotificationManager?.createNotificationChannel(notificationChannel)
        }
    }

    private fun createContentIntent(): PendingIntent {

        // A "radio" type opens RadioPlayerActivity with the playing id under key_id. Any other
        // type, including null, opens PlayerActivity with it under key_song_uuid.
        val intent = when (MediaStorage.getInstance().type()) {
            "radio" -> {
                Intent(mService, RadioPlayerActivity::class.java).apply {
                    putExtra(mService.getString(R.string.key_id), MediaStorage.getInstance().playingSongId())
                }
            }
            else -> {
                Intent(mService, PlayerActivity::class.java).apply {
                    putExtra(mService.getString(R.string.key_song_uuid), MediaStorage.getInstance().playingSongId())
                }
            }
        }

        // Assigning flags replaces any earlier ones. SINGLE_TOP delivers the intent to an instance
        // already at the top instead of starting a new one.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        // A fixed request code: the update flag puts the playing item's extras into the existing
        // PendingIntent.
        return PendingIntent.getActivity(
                mService,
                REQUEST_CODE,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Opens the URI through the content resolver and decodes it as RGB_565, which uses 2 bytes per
     * pixel instead of 4. Any exception gives null, and decodeStream itself can also return null
     * for data it cannot decode.
     */
    private fun decodeUriToBitmap(context: Context, sendUri: String): Bitmap? {
        var getBitmap: Bitmap? = null
        val imageUri = Uri.parse(sendUri)
        try {
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val image = context.contentResolver.openInputStream(imageUri)
            getBitmap = BitmapFactory.decodeStream(image, null, options)
            image?.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return getBitmap
    }

    private fun urlToBitmap(sendUri: String): Bitmap? {
        StrictMode.setThreadPolicy(
            StrictMode.ThreadPolicy.Builder().permitAll().build())

        var getBitmap: Bitmap? = null
        try {
            // The address is passed through smWidth before it is opened. Any failure while
            // connecting or decoding is caught and gives null.
            val url = URL(smWidth(sendUri))
            val connection = url.openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()

            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565

            val inputStream = connection.inputStream
            getBitmap = BitmapFactory.decodeStream(inputStream, null, options)
            inputStream.close()
            connection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        return getBitmap
    }

    fun bitmap(context: Context, string: String): Bitmap? {
        return if (string.startsWith("file://")) {
            decodeUriToBitmap(context, string)
        } else {
            urlToBitmap(string)
        }
    }

    fun getNotification(mediaMetadata: MediaMetadataCompat?, playbackState: PlaybackStateCompat, token: MediaSessionCompat.Token?): Notification {
        // Only STATE_PLAYING counts as playing, so paused, buffering and every other state show
        // the play action.
        val isPlaying = playbackState.state == PlaybackStateCompat.STATE_PLAYING
        return this.buildNotification(playbackState, token, isPlaying, mediaMetadata).build()
    }

    fun onDestroy() {
        if (mNotificationManager != null && mNotificationManager != null) mNotificationManager!!.cancelAll()
    }

    /**
     * Reusing NOTIFICATION_ID updates the shown notification in place. Nothing happens if no
     * manager was obtained.
     */
    fun sendNotification(notification: Notification) {
        if (mNotificationManager != null) {
            mNotificationManager!!.notify(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        /**
         * This ID is public and is the one sendNotification posts under.
         */
        const val NOTIFICATION_ID = 415

        private const val CHANNEL_NAME = "M Music"
        private const val CHANNEL_ID = "com.bravolio.mplus.music.channel"
        /**
         * Because the request code is fixed, createContentIntent updates one shared PendingIntent
         * rather than creating a new one each time.
         */
        private const val REQUEST_CODE = 501
    }

}

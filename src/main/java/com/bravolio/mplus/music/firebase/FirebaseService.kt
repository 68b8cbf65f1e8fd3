/*
 * Turns data-only push messages into local notifications and stores refreshed push tokens.
 * onMessageReceived copies the payload into instance fields and optionally downloads a large-icon
 * image. sendNotification then reads those fields to build a notification that opens MainActivity
 * with the title and link as extras. Finally an OnNotification event is posted.
 */
package com.bravolio.mplus.music.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.main.ui.MainActivity
import com.bravolio.mplus.music.util.events.OnNotification
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

import java.net.HttpURLConnection
import java.net.URL

class FirebaseService : FirebaseMessagingService() {

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val IMG = "img"
        private const val LINK = "link"
        private const val BADGE = "badge"
        private const val CHANNEL_ID = "m_music_firebase_notification_channel_id"
    }

    /**
     * These fields live on the service instance, so a message without id or badge reuses the
     * previous message's value.
     */
    private var id = 0
    private var badge: Int = 0
    private var title = ""
    private var body = ""
    private var bitmap: Bitmap? = null
    private var deepLink: String = ""


    /**
     * Called on every message on Android O and later; the channel's user-visible name is the
     * current message title.
     */
    private fun createNotificationChannel(title: String) {
        val importance = NotificationManager.IMPORTANCE_HIGH
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        val notificationChannel = NotificationChannel(CHANNEL_ID, title, importance)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationChannel.setShowBadge(true)
        notificationManager!!.createNotificationChannel(notificationChannel)
    }

    /**
     * Downloads and decodes the image synchronously on the calling thread. Any exception during
     * connect or read is printed and yields null, and a stream BitmapFactory cannot decode also
     * yields null. In both cases the notification has no large icon.
     */
    private fun getBitmapFromUrl(url: String): Bitmap? {
        var bitmap: Bitmap?
        try {
            val connection = URL(url)
                .openConnection() as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            bitmap = BitmapFactory.decodeStream(input)
            input.close()
            connection.disconnect()
        } catch (e: Exception) {
            bitmap = null
            e.printStackTrace()
        }
        return bitmap
    }

    private fun sendNotification() {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra(TITLE, title)
        intent.putExtra(LINK, deepLink)
        // The message id is the request code, so messages with different ids get separate pending
        // intents, while FLAG_UPDATE_CURRENT refreshes the title and link extras for a repeated
        // id.
        val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            createNotificationChannel(title)
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setLargeIcon(bitmap)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setNumber(badge)
            .setContentIntent(pendingIntent)
            .setSmallIcon(R.mipmap.ic_launcher_round)
        val notificationManager = NotificationManagerCompat.from(this)
        // Notifying with the same id replaces the earlier notification, and setOnlyAlertOnce keeps
        // such an update from alerting again.
        notificationManager.notify(id, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Messages with no data payload are ignored; only the data map drives notifications.
        if (remoteMessage.data.isEmpty()) {
            return
        }
        // The id is updated only for a digits-only value; otherwise the previous id stays.
        if (remoteMessage.data[ID] != null && TextUtils.isDigitsOnly(remoteMessage.data[ID])) {
            id = remoteMessage.data[ID]?.let { Integer.parseInt(it) } ?: 0
        }
        // A missing key becomes the text "null" through Kotlin's toString on a nullable value.
        title = remoteMessage.data[TITLE].toString()
        body = remoteMessage.data[BODY].toString()
        deepLink = remoteMessage.data[LINK].toString()


        if (remoteMessage.data.containsKey(BADGE))
            badge = remoteMessage.data[BADGE]?.let { Integer.parseInt(it) } ?: 0

        // Without an img key the bitmap is cleared, so an earlier message's image is not reused.
        bitmap = if (remoteMessage.data.containsKey(IMG))
            getBitmapFromUrl(remoteMessage.data[IMG]!!)
        else null

        sendNotification()
        OnNotification().subscribe()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Saves the new token in device preferences whenever the service receives one.
        DeviceInfoPreference.getInstance().putFcm(token)
    }
}

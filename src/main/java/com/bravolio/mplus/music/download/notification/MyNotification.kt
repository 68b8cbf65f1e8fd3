/*
 * Builds and updates one download notification per song, posting a matching EventBus event on each
 * state change. The constructor creates a shared builder with the title, pending text and low
 * priority. On Android O and later it also registers a silent, low-importance channel. Each send
 * method first posts its event, then changes some builder settings and reposts under the song id.
 * Later calls therefore replace the same notification and keep whatever settings earlier calls
 * left on the builder.
 */
package com.bravolio.mplus.music.download.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.download.events.DownloadCompleted
import com.bravolio.mplus.music.download.events.DownloadPending
import com.bravolio.mplus.music.download.events.Downloading

class MyNotification(
    private val context: Context,
    private val albumId: Int?,
    private val songId: Int,
    private val title: String
) {
    companion object {
        private const val CHANNEL_ID = "M_PLUS_MUSIC_DOWNLOADER"
        private const val NOTIFICATION_GROUP = "M_PLUS_MUSIC"
        private const val MAX_PROGRESS = 100
    }

    private var mNotificationManagerCompat = NotificationManagerCompat.from(context)


    private var mBuilder =
        NotificationCompat.Builder(context, CHANNEL_ID).apply {
            setGroup(NOTIFICATION_GROUP)
            setGroupSummary(true)
            setContentTitle(title)
            setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            setPriority(NotificationCompat.PRIORITY_LOW)
            setContentText(context.getText(R.string.pending))
            setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            setSmallIcon(R.mipmap.ic_launcher_round)
        }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
    }

    private fun createNotificationChannel() {

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(CHANNEL_ID, title, importance).apply {
            // A null sound with the given audio attributes leaves the channel silent.
            setSound(null, audioAttributes)
            enableLights(true)
            enableVibration(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun sendNotify() {
        // The song id is the notification id, so each call replaces this song's earlier
        // notification rather than adding a new one.
        mNotificationManagerCompat.notify(songId, notification)
    }

    fun downloading() {
        mBuilder.apply {
            setOngoing(true)
            setAutoCancel(false)
        }
        sendNotify()
    }

    /**
     * Built fresh from the builder's current settings on every read, so it reflects the latest
     * send call.
     */
    val notification: Notification
        get() = mBuilder.build()

    fun sendComplete() {
        DownloadCompleted(songId).subscribe()
        mBuilder.apply {

            setContentText(context.getString(R.string.download_completed))

            setOngoing(false)
            setAutoCancel(true)
        }
        sendNotify()
    }

    fun sendPending() {
        DownloadPending(songId).subscribe()
        mBuilder.apply {
            setOngoing(true)
            setAutoCancel(false)
        }
        sendNotify()
    }

    fun sendProgress(progress: Int) {
        Downloading(songId, progress).subscribe()
        mBuilder.apply {
            // The formatted string gets a literal percent sign appended after it.
            setContentText(context.getString(R.string.downloading, progress) + "%")
            // Determinate bar measured against MAX_PROGRESS; for example, progress 40 fills 40 of
            // 100.
            setProgress(MAX_PROGRESS, progress, false)
            setOngoing(true)
            setAutoCancel(false)
        }


        sendNotify()
    }


    /**
     * Passes its constructor values straight to MyNotification; it has no setters, so songId,
     * albumId and title are fixed when the Builder is created.
     */
    class Builder(
        private val context: Context,
        private var songId: Int = 0,
        private var albumId: Int? = 0,
        private var title: String = ""
    ) {

        fun build(): MyNotification {
            return MyNotification(context, albumId, songId, title)
        }
    }
}

/*
 * Runs one song download as a background WorkManager job: it reads the song from the job's input,
 * shows a foreground notification, fetches the cover and the audio, and then stores the audio
 * encrypted under the song's uuid. Progress goes to WorkManager through Data objects carrying
 * status, progress and song_id, while a handler thread refreshes the notification every two
 * seconds. The shared field mCurrentProgress drives both outputs, and setting it to 100 ends the
 * refresh loop. When the download finishes, the song is saved to the local library, and the result
 * is reported to analytics and to the server.
 */
package com.bravolio.mplus.music.download

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import androidx.core.app.NotificationManagerCompat
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.download.events.DownloadFailed
import com.bravolio.mplus.music.download.notification.MyNotification
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.routes.HttpRequest
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DownloadWorkManager(private val context: Context,
                          workerParam: WorkerParameters) :
  CoroutineWorker(context, workerParam) {
  /**
   * Written by the download progress listener and read by ProgressUpdater; 100 signals that the
   * refresh loop should end.
   */
  private var mCurrentProgress: Int = 0
  /**
   * Assigned in startProgress before the first post, so ProgressUpdater never runs before it is
   * set.
   */
  private lateinit var mNotification: MyNotification
  private var listId: String = ""
  private var type = ""
  private var mNotificationManagerCompat = NotificationManagerCompat.from(context)
  private val serviceScope = CoroutineScope(Dispatchers.IO)
  private val mThread = HandlerThread(TAG, Process.THREAD_PRIORITY_BACKGROUND).apply { start() }
  private val mHandler = Handler(mThread.looper)
  private val mRunnable = ProgressUpdater()

  companion object {
    private const val TAG = "DownloadWorkManager"
    private const val DEFAULT_TIMEOUT = 2000L
    private const val MAX_PROGRESS = 100
  }

  /**
   * Reposts itself every DEFAULT_TIMEOUT ms until mCurrentProgress reaches MAX_PROGRESS, so a
   * finished or failed download stops it at the next tick.
   */
  private inner class ProgressUpdater : Runnable {
    override fun run() {
      if (MAX_PROGRESS > mCurrentProgress) {
        mNotification.sendProgress(mCurrentProgress)
        mHandler.postDelayed(this, DEFAULT_TIMEOUT)
      }
    }
  }

  /**
   * A missing "data" entry falls back to "{}", which Gson turns into a NewSong with null fields,
   * so the song.id ?: 0 fallbacks below decide the notification id.
   */
  override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
    type = inputData.getString("type") ?: ""
    listId = inputData.getString("id") ?: ""
    val jsonSong: String? = inputData.getString("data") ?: "{}"
    val song = Gson().fromJson(jsonSong, NewSong::class.java)

    // Only exceptions thrown from here on are caught; a Gson parse error above is not.
    try {
      setForeground(createForegroundInfo(song))
      startDownload(song)
      Result.success()
    } catch (error: Exception) {
      // Forcing progress to the maximum stops any pending ProgressUpdater before the thread quits.
      mCurrentProgress = MAX_PROGRESS
      stopProgress()
      mNotificationManagerCompat.cancel(song.id ?: 0)
      Result.failure()
    }
  }

  /**
   * Points the cover, album cover and path at local files named after the uuid, then inserts the
   * song on serviceScope without waiting for the insert to finish.
   */
  private fun addSongTable(song: NewSong) {
    song.cover =
        "file://" + (AudioFile.instance).imageDestination + "/" + song.uuid + ".jpg"
    song.album?.cover =
        "file://" + (AudioFile.instance).imageDestination + "/" + song.uuid + ".jpg"
    song.path = "file://" + (AudioFile.instance).fileDestination + "/" + song.uuid + ".mp3"
    song.isDownloaded = true
    serviceScope.launch {
      LibraryDatabase.getInstance().song().insert(song)
    }
  }

  /**
   * The notification id is song.id or 0, the same id that the cancel calls use, so they remove
   * this foreground notification.
   */
  private fun createForegroundInfo(song: NewSong): ForegroundInfo {
    val notification =
      MyNotification.Builder(context, song.id ?: 0, song.album?.id, song.name ?: "")
        .build()
    notification.sendPending()
    val data = Data.Builder()
      .putString("status", "pending")
      .putInt("progress", mCurrentProgress)
      .putInt("song_id", song.id ?: 0)
      .build()
    setProgressAsync(data)
    return ForegroundInfo(song.id ?: 0, notification.notification)
  }

  /**
   * Renames the "recently" and "favorite" sources to "listens" and "likes" before logging; the
   * type field itself is changed.
   */
  private fun downloadStatus(songUuid: String?, status: Boolean, errorMessage: String) {
    if (type == "recently")
      type = "listens"
    else if (type == "favorite")
      type = "likes"
    Analytic.instance.putDownload(songUuid, type, listId)

    // Posts "done" or "failed" with the message to the song's downloads endpoint and ignores the
    // JSON response.
    val statusSong = if (status) "done" else "failed"
    val info = mapOf("status" to statusSong,
        "error_message" to errorMessage)
    HttpRequest.Builder()
      .postRequest("mobile-app/music/v1/songs/$songUuid/downloads", info, TAG)
      .build().getAsJSONObject { }

  }

  /**
   * The cover is saved as uuid.jpg, the name addSongTable writes into the song; results of this
   * request are not handled.
   */
  private fun songCoverDownload(song: NewSong) {
    HttpRequest.Builder()
      .imageDownloadRequest(song.album?.cover, song.uuid + ".jpg")
      .startDownload(object : DownloadListener {
        override fun onDownloadComplete() {
        }

        override fun onError(anError: ANError?) {
        }
      })
  }

  /**
   * Runs on the IO dispatcher from doWork; the audio request runs synchronously through
   * executeForDownload, while the cover request is started on its own.
   */
  private fun startDownload(song: NewSong) {
    songCoverDownload(song)
    startProgress(song)
    val rep = AndroidNetworking
      .download(song.stream, AudioFile.instance.fileDestination, "mplus_music.mp3")
      .setTag(TAG)
      .setPriority(Priority.MEDIUM)
      .addQueryParameter(mapOf("to" to "download"))
      .addHeaders(HttpRequest.Builder().headers)
      .build()
      .setDownloadProgressListener { downloaded, totalBytes ->
        if (totalBytes.toInt() > 0) {
          // percent is the byte count of one percent; for 5,000,000 total bytes it is 50,000, and
          // 1,250,000 downloaded gives p = 25. Files under 100 bytes give 0 and are skipped.
          val percent: Int = (totalBytes / 100).toInt()
          if (percent > 0) {
            val p: Int = (downloaded / percent).toInt()
            mCurrentProgress = p
            val data = Data.Builder()
              .putString("status", "downloading")
              .putInt("progress", mCurrentProgress)
              .putInt("song_id", song.id ?: 0)
              .build()
            setProgressAsync(data)
          }
        }
      }

    // The audio is first written to the fixed name mplus_music.mp3 and only renamed through
    // encryption below.
    val response = rep?.executeForDownload()
    if (response?.isSuccess == true) {
      // Creates or loads the AES256-GCM master key that EncryptedFile uses for the per-song file.
      val alias = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()
      val encryptedFile = File(AudioFile.instance.fileDestination, "mplus_music.mp3")
      val normalFile =
          File(AudioFile.instance.fileDestination, "${song.uuid}.mp3")
      if (normalFile.exists()) {
        // A file for this song is already present: report the download as failed
        mNotificationManagerCompat.cancel(song.id ?: 0)
        DownloadFailed(song.id).subscribe()
        val message_failed = context.getString(R.string.download_failed_message)
        downloadStatus(song.uuid, false, message_failed)
        val data = Data.Builder()
          .putString("status", "failed")
          .putInt("progress", 0)
          .putInt("song_id", song.id ?: 0)
          .build()
        setProgressAsync(data)
        // The fresh download under the fixed name is dropped; the stored copy stays.
        encryptedFile.delete()
      } else {
        val data = Data.Builder()
          .putString("status", "success")
          .putInt("progress", 100)
          .putInt("song_id", song.id ?: 0)
          .build()
        setProgressAsync(data)
        MyNotification.Builder(context, song.id ?: 0, song.album?.id, song.name ?: "")
          .build().sendComplete()
        addSongTable(song)
        val message_success = context.getString(R.string.download_completed)
        downloadStatus(song.uuid, true, message_success)

        // Store the downloaded audio encrypted under the song's name and drop the plain copy
        val encryptedFileOutputStream = EncryptedFile.Builder(
            context,
            normalFile,
            alias,
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build().openFileOutput()
        // Reads the whole plain download into memory, then writes it through the encrypting stream
        // into uuid.mp3.
        encryptedFileOutputStream.write(encryptedFile.readBytes())
        encryptedFileOutputStream.flush()
        encryptedFileOutputStream.close()
        encryptedFile.delete()
      }
    } else {
      // A failed or missing response cancels the notification and reports the error code and
      // message to the server.
      mNotificationManagerCompat.cancel(song.id ?: 0)
      DownloadFailed(song.id).subscribe()
      val message_failed = context.getString(R.string.downloadfailedmessage,
          response?.error?.errorCode, response?.error?.message)
      downloadStatus(song.uuid, false, message_failed)
      val data = Data.Builder()
        .putString("status", "failed")
        .putInt("progress", 0)
        .putInt("song_id", song.id ?: 0)
        .build()
      setProgressAsync(data)
    }
    // Reached after either branch, so the progress notification loop always ends once the download
    // call returns.
    mCurrentProgress = MAX_PROGRESS
    stopProgress()
  }

  /**
   * Removing any earlier callback first keeps a single ProgressUpdater in the handler queue.
   */
  private fun startProgress(song: NewSong) {
    mNotification =
      MyNotification.Builder(context, song.id ?: 0, song.album?.id, song.name ?: "")
        .build()
    mNotification.downloading()
    mHandler.removeCallbacks(mRunnable)
    mHandler.postDelayed(mRunnable, DEFAULT_TIMEOUT)
  }

  private fun stopProgress() {
    // quitSafely lets messages that are already due finish, but any delayed ProgressUpdater post
    // is dropped along with the removed callbacks.
    mThread.quitSafely()
    mHandler.removeCallbacks(mRunnable)
  }
}

/*
 * Plays one track at a time, on a new MediaPlayer for each track. playFromMedia releases the old
 * player, resolves the source through playableUri and prepares it asynchronously, and the prepared
 * listener starts playback when a play is pending. Each state change goes through setNewState,
 * which hands the listener a PlaybackStateCompat with the position and the allowed actions.
 * Leaving a track in release writes a listen to Analytic with the seconds played and the reason
 * kept in mode, and for file sources it also appends the media id to listen_count.txt. playableUri
 * prefers a downloaded file or content uri over the stream.
 */
package com.bravolio.mplus.music.audio_service

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKey
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.player.events.MediaBuffering
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.preferences.MediaStorage
import java.io.File

/**
 * The media service's player, on the framework's MediaPlayer. It plays the track from
 * [playableUri]. It reports its state to the service, posts the buffered percent
 * ([MediaBuffering]) and writes a listen record when a track is left.
 */
class MediaPlayerAdapter(
    private val context: Context,
    private val session: MediaSessionCompat?,
    private val listener: PlaybackInfoListener
) : PlayerAdapter(context) {

    private var mediaPlayer: MediaPlayer? = null
    /**
     * prepared gates start, seekTo, isLooping and every read of currentPosition; release resets
     * it.
     */
    private var prepared = false
    /**
     * This records a play asked for before preparing finishes; the prepared listener honours it,
     * and onPause clears it.
     */
    private var playWhenPrepared = false
    private var loop = false
    private var state = PlaybackStateCompat.STATE_NONE
    /**
     * This holds why the track is being left. onNext, onPrev and onStop set it only while it is
     * still null, but a natural end always sets "auto". release records it, with null as "next",
     * and then clears it.
     */
    private var mode: String? = null
    private var offline = false

    override var currentMedia: MediaMetadataCompat? = null

    override fun playFromMedia(metadata: MediaMetadataCompat?) {
        // The old track is released first, which writes its listen with the current mode.
        release()
        currentMedia = metadata
        val source = metadata?.let { playableUri(context, it) }
        // When there is no file and no stream uri, or decryption failed, playback ends here as an
        // error and no player is made.
        if (source == null) {
            setNewState(PlaybackStateCompat.STATE_ERROR)
            listener.onError()
            return
        }
        offline = source.scheme == "file"
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioAttributes(
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
        )
        player.setOnPreparedListener {
            prepared = true
            // Looping is applied only once prepared, so a setLoop made while preparing is kept in
            // loop and applied here.
            it.isLooping = loop
            if (playWhenPrepared) onPlay()
        }
        player.setOnCompletionListener {
            // A looping player restarts by itself, so only a non-looping end is reported, marked
            // "auto" for the listen record.
            if (!loop) {
                mode = "auto"
                setNewState(PlaybackStateCompat.STATE_PAUSED)
                listener.onPlaybackCompleted()
            }
        }
        player.setOnBufferingUpdateListener { _, percent -> MediaBuffering(percent).subscribe() }
        // The new place is reported once the player has reached it.
        player.setOnSeekCompleteListener { setNewState(state) }
        player.setOnErrorListener { _, _, _ ->
            setNewState(PlaybackStateCompat.STATE_ERROR)
            listener.onError()
            // Returning true marks the error as handled, so MediaPlayer doesn't also call the
            // completion listener.
            true
        }
        // This is set before preparing, so a new track starts as soon as it is ready unless
        // onPause comes first.
        playWhenPrepared = true
        try {
            player.setDataSource(context, source)
            setNewState(PlaybackStateCompat.STATE_BUFFERING)
            player.prepareAsync()
        } catch (e: Exception) {
            setNewState(PlaybackStateCompat.STATE_ERROR)
            listener.onError()
        }
    }

    /**
     * This is also true while a pending play waits for preparation, so the noisy receiver and
     * callers see a track that is about to start as playing.
     */
    override fun isPlaying(): Boolean = mediaPlayer?.isPlaying == true || (playWhenPrepared && !prepared && mediaPlayer != null)

    override fun setLoop(repeat: Boolean) {
        loop = repeat
        if (prepared) mediaPlayer?.isLooping = repeat
    }

    override fun onPlay() {
        val player = mediaPlayer
        if (player == null) {
            // After stop or release there is no player, so play rebuilds one from the last media.
            currentMedia?.let { playFromMedia(it) }
            return
        }
        if (!prepared) {
            playWhenPrepared = true
            return
        }
        if (!player.isPlaying) {
            player.start()
            setNewState(PlaybackStateCompat.STATE_PLAYING)
        }
        registerAudioNoisyReceiver()
    }

    override fun onPause() {
        playWhenPrepared = false
        val player = mediaPlayer
        if (player != null && prepared && player.isPlaying) player.pause()
        unregisterAudioNoisyReceiver()
        setNewState(PlaybackStateCompat.STATE_PAUSED)
    }

    override fun onStop() {
        // A reason already set is kept, for example "auto" after the track ended; otherwise the
        // listen is recorded as "stop".
        if (mode == null) mode = "stop"
        release()
        unregisterAudioNoisyReceiver()
        setNewState(PlaybackStateCompat.STATE_STOPPED)
    }

    /** The service moves on: the record of the track being left says so (unless it ended). */
    fun onNext() {
        mode = mode ?: "next"
    }

    fun onPrev() {
        mode = mode ?: "prev"
    }

    override fun seekTo(position: Long) {
        val player = mediaPlayer ?: return
        if (prepared) player.seekTo(position.toInt())
    }

    override fun setVolume(volume: Float) {
        mediaPlayer?.setVolume(volume, volume)
    }

    private fun release() {
        val player = mediaPlayer ?: return
        // This counts whole seconds played: 95,400 ms gives 95, and an unprepared player counts 0.
        val seconds = if (prepared) player.currentPosition / 1000 else 0
        currentMedia?.let { media ->
            val storage = MediaStorage.getInstance()
            Analytic.getInstance().putListen(
                storage.type(), storage.playlistId().toString(),
                media.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID), null, mode ?: "next", 0, seconds
            )
            // A downloaded track plays without the server: its listen is kept for OfflineListen.
            if (offline) File(context.filesDir, "listen_count.txt")
                .appendText(media.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID) + "\n")
        }
        mode = null
        player.release()
        mediaPlayer = null
        prepared = false
    }

    private fun setNewState(newState: Int) {
        state = newState
        val position = if (prepared) mediaPlayer?.currentPosition?.toLong() ?: 0L else 0L
        val actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or PlaybackStateCompat.ACTION_PLAY_PAUSE or
            PlaybackStateCompat.ACTION_SKIP_TO_NEXT or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS or
            PlaybackStateCompat.ACTION_SEEK_TO or PlaybackStateCompat.ACTION_STOP or
            // PAUSE is offered while playing, and PLAY in every other state.
            if (newState == PlaybackStateCompat.STATE_PLAYING) PlaybackStateCompat.ACTION_PAUSE
            else PlaybackStateCompat.ACTION_PLAY
        listener.onPlaybackStateChange(
            PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(newState, position, 1.0f, SystemClock.elapsedRealtime())
                .build()
        )
    }
}

/**
 * Where a track plays from: its downloaded file (`file_path`) when there is one, else its stream.
 * The app's own downloads are encrypted, so they are decrypted to a private cache file first.
 */
fun playableUri(context: Context, metadata: MediaMetadataCompat): Uri? {
    // A blank path or the literal text "null" counts as no download.
    val path = metadata.getString("file_path")?.takeIf { it.isNotBlank() && it != "null" }
    if (path != null) {
        val uri = Uri.parse(path)
        val file = uri.path?.let { File(it) }
        if (uri.scheme == "file" && file != null && file.exists()) {
            // Files directly inside AudioFile's download folder are decrypted, and other local
            // files play as they are. If decryption fails the result is null, and the stream is
            // not tried.
            return if (file.parentFile?.absolutePath == File(AudioFile.getInstance().fileDestination).absolutePath)
                decrypted(context, file)?.let { Uri.fromFile(it) } else uri
        }
        // A file uri whose file is missing falls through to the stream uri.
        if (uri.scheme == "content") return uri
    }
    return metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI)
        ?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
}

private fun decrypted(context: Context, file: File): File? = try {
    val key = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
    val out = File(context.cacheDir, "playing.mp3")
    EncryptedFile.Builder(context, file, key, EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB)
        .build().openFileInput().use { input -> out.outputStream().use { input.copyTo(it) } }
    out
} catch (e: Exception) {
    // Any failure with the key, the file or the copy gives null, which playableUri returns as no
    // source.
    null
}

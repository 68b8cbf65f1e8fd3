/*
 * Runs a media browser service that loads a stored playlist, shows it to browsing clients and
 * drives playback through a media session. The session callback keeps an index into the shared
 * in-memory song list. It resolves that index to metadata in onPrepare and, once audio focus is
 * granted, hands it to the player adapter in onPlay, saving the position and song id. Player
 * events come back through the playback listener, which stops or advances playback, passes state
 * to the session and moves the service in and out of the foreground with its notification. Custom
 * actions rewrite the stored selection, reload the list and reset the index to the start.
 */
package com.bravolio.mplus.music.audio_service

import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.events.LaunchDeepLink
import com.bravolio.mplus.music.util.preferences.LastViewStorage
import com.bravolio.mplus.music.util.preferences.MediaStorage
import com.bravolio.mplus.music.util.preferences.UserPreference

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlin.random.Random

/**
 * Browser service that owns the session, player adapter, audio focus helper and notification, all
 * created in onCreate and released in onDestroy.
 */
class MediaService : MediaBrowserServiceCompat() {
    companion object {
        private const val TAG = "MediaBrowserService"
        private const val ACTION_RESET = "action_reset"
        private const val ACTION_CHANGE = "action_change"
        private const val DEEP_LINK = "mmusic://q?view=subscribe"
        private const val ACTION_ITEM_DELETE = "action_item_delete"
        private const val FILE_PATH = "file_path"
        private const val ACTION_PLAYING_SONG_DELETE = "action_playing_song_delete"
    }

    /**
     * Kept as a field so the playback listener can route player errors and completions back into
     * the same callback the session uses.
     */
    private var mCallback: SessionCallback? = null
    private var mMediaSessionCompat: MediaSessionCompat? = null
    private var mMediaNotificationManager: MediaNotification? = null
    private var mPlayback: MediaPlayerAdapter? = null
    /**
     * Shared by browsing and playback; every index in SessionCallback refers to a slot in this
     * list, and initPlaylist replaces its contents in place.
     */
    private val mMusic = ArrayList<MediaMetadataCompat>()
    private var mAudioFocusHelper: AudioFocusHelper? = null
    /**
     * Written only by onSetShuffleMode and read by the skip handlers to choose between stepping
     * and random picks.
     */
    private var isRandom: Boolean = false

    /**
     * Rebuilds the song list from the JSON array in MediaStorage: each entry is parsed by Gson
     * into NewSong and copied into metadata, including the local path under the FILE_PATH key; a
     * missing artist or album leaves that field null.
     */
    private fun initPlaylist() {
        val array = MediaStorage.getInstance().playlist()
        mMusic.clear()
        val gson = Gson()
        for (i in 0 until array.length()) {
            gson.fromJson("${array.optJSONObject(i)}", NewSong::class.java).apply {
                // The stored duration is in seconds and is converted to milliseconds, so 215
                // becomes 215000, and a null duration becomes 0.
                mMusic.add(
                    MediaMetadataCompat.Builder().putString(FILE_PATH, path)
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, uuid)
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, stream)
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, name)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist?.name)
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album?.title)
                        .putString(MediaMetadataCompat.METADATA_KEY_ART_URI, cover)
                        .putLong(
                            MediaMetadataCompat.METADATA_KEY_DURATION,
                            TimeUnit.MILLISECONDS.convert(
                                duration?.toLong() ?: 0L,
                                TimeUnit.SECONDS
                            )
                        )
                        .build()
                )
            }
        }
    }

    /**
     * Order matters: the callback exists before the session so it can be attached, the session
     * token is published so clients can connect, the adapter needs the session, and the focus
     * helper needs the adapter, hence the non-null assertion.
     */
    override fun onCreate() {
        super.onCreate()
        mCallback = SessionCallback()
        mMediaSessionCompat = MediaSessionCompat(this, TAG).apply {
            this@MediaService.sessionToken = sessionToken
            setCallback(mCallback)
        }

        mMediaNotificationManager = MediaNotification(this)
        mPlayback = MediaPlayerAdapter(this, mMediaSessionCompat, PlaybackListener())
        mAudioFocusHelper =
            AudioFocusHelper(getSystemService(AUDIO_SERVICE) as AudioManager, mPlayback!!)
    }

    /**
     * Gives up focus and the notification before stopping the player, and releases the session
     * last.
     */
    override fun onDestroy() {
        super.onDestroy()
        mAudioFocusHelper?.abandonAudioFocus()
        mMediaNotificationManager?.onDestroy()
        mPlayback?.stop()
        mMediaSessionCompat?.release()
    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): MediaBrowserServiceCompat.BrowserRoot {
        // Every client gets the same root with no extras, and onLoadChildren ignores which parent
        // is asked for.
        return MediaBrowserServiceCompat.BrowserRoot("root", null)
    }

    override fun onLoadChildren(
        parentId: String,
        result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>
    ) {
        // Returns the whole song list as flat playable items, whatever parentId is asked for.
        val list = ArrayList<MediaBrowserCompat.MediaItem>()
        mMusic.forEach {
            list.add(MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE))
        }
        result.sendResult(list)
    }

    /**
     * Handles transport commands from the session; currentIndex selects the song and currentMedia
     * caches its metadata, and setting currentMedia to null forces onPlay to re-resolve it through
     * onPrepare.
     */
    private inner class SessionCallback : MediaSessionCompat.Callback() {
        private var currentMedia: MediaMetadataCompat? = null
        /**
         * The stored position is read once, when the callback is built in onCreate.
         */
        private var playingIndex = MediaStorage.getInstance().playingPosition()
        private var playlistSize: Int = mMusic.size
        /**
         * An index past the last slot falls back to 0, so a stored 7 with 5 songs gives 0.
         */
        private var currentIndex: Int = if (playingIndex > playlistSize - 1) 0 else playingIndex

        /**
         * May return the current index again; lists of zero or one song always give 0.
         */
        private fun pickRandomIndex(): Int {
            if (mMusic.size <= 1) return 0

            return (0 until mMusic.size).random(Random)
        }

        /**
         * Each action updates storage or the list, then the shared tail reloads the playlist and
         * prepares the first song, except ACTION_ITEM_DELETE, which returns early.
         */
        override fun onCustomAction(action: String, extras: Bundle?) {
            super.onCustomAction(action, extras)
            when(action) {
                ACTION_ITEM_DELETE -> {
                    // Does nothing on an empty list; otherwise it reloads, moves to the first song
                    // and saves that position without preparing or playing it.
                    if (mMusic.size < 1) return
                    mMusic.clear()
                    initPlaylist()
                    currentIndex = 0
                    MediaStorage.getInstance().putPlayingPosition(currentIndex)
                    return
                }
                // Only clears here, then falls through to the reload below.
                ACTION_PLAYING_SONG_DELETE -> {
                    mMusic.clear()
                }
                // Both ACTION_CHANGE and ACTION_RESET require extras holding an id and a type;
                // they write to different stores.
                ACTION_CHANGE -> MediaStorage.getInstance().putData(extras!!.getInt(getString(R.string.key_id)), extras.getString(getString(R.string.key_type)))
                ACTION_RESET -> LastViewStorage.getInstance().putData(extras!!.getInt(getString(R.string.key_id)), extras.getString(getString(R.string.key_type)))
                else -> onStop()
            }
            // Shared tail for every action that gets this far, including the unknown-action branch
            // after onStop: reload the list, return to index 0 and prepare it.
            initPlaylist()
            playlistSize = mMusic.size
            playingIndex = 0
            currentIndex = 0
            currentMedia = null

            onPrepare()
        }

        fun onCompletion() {
            // On the last song with a controller present and repeat off, playback goes back to
            // index 0 and starts again; in every other case it moves on as a normal skip.
            if (currentIndex + 1 == mMusic.size && mMediaSessionCompat?.controller.let {
                    it != null && it.repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE
            }) {
                currentIndex = 0
                currentMedia = null
                onPlay()
                return
            }
            onSkipToNext()
        }

        override fun onPause() {
            super.onPause()
            mAudioFocusHelper?.abandonAudioFocus()
            mPlayback?.pause()
        }

        override fun onPlay() {
            super.onPlay()
            // Without an active subscription, only the phone_song and radio types may play; any
            // other type opens the subscribe deep link instead.
            if (!UserPreference.getInstance().isSubscriptionActive
                && MediaStorage.getInstance().type() != "phone_song"
                && MediaStorage.getInstance().type() != "radio") {
                LaunchDeepLink(DEEP_LINK).subscribe()
                return
            }
            if (mMusic.isEmpty()) return
            // Fills currentMedia from currentIndex when a skip or selection has cleared it.
            if (currentMedia == null) onPrepare()
            if (mAudioFocusHelper?.requestAudioFocus() == true) {
                // If the adapter already holds this song, playback resumes; otherwise the new song
                // is loaded. Nothing happens if focus is refused.
                if (mPlayback?.currentMedia == currentMedia) {
                    mPlayback?.onPlay()
                } else {
                    mPlayback?.playFromMedia(currentMedia)
                }
                mPlayback?.currentMedia = currentMedia

                // Remember what is playing
                MediaStorage.getInstance().putPlayingPosition(currentIndex)
                MediaStorage.getInstance().putPlayingSongId(currentMedia?.description?.mediaId)
            }
        }

        override fun onPlayFromMediaId(mediaId: String?, extras: Bundle?) {
            super.onPlayFromMediaId(mediaId, extras)

            // Linear search by media id; an unknown id leaves the index and playback unchanged.
            for (k in 0 until mMusic.size) {
                if (mMusic[k].description.mediaId == mediaId) {
                    currentIndex = k

                    currentMedia = null
                    onPlay()
                    break
                }
            }
        }

        override fun onPrepare() {
            super.onPrepare()

            // Skips preparation when the index is past the end, which also covers an empty list.
            if ((currentIndex < 0 && mMusic.size == 0) || mMusic.size <= currentIndex) return

            currentMedia = mMusic[currentIndex]

            mMediaSessionCompat?.setMetadata(currentMedia)
            // The session is activated only once, on the first prepared song.
            if (mMediaSessionCompat?.isActive == false)
                mMediaSessionCompat?.setActive(true)
        }

        override fun onSeekTo(position: Long) {
            super.onSeekTo(position)

            mPlayback?.seekTo(position)
        }

        override fun onSetRepeatMode(repeatMode: Int) {
            super.onSetRepeatMode(repeatMode)

            // Only REPEAT_MODE_NONE and REPEAT_MODE_ONE are handled; any other repeat mode leaves
            // both the player and the session unchanged.
            when (repeatMode) {
                PlaybackStateCompat.REPEAT_MODE_NONE -> {
                    mPlayback?.setLoop(false)
                    mMediaSessionCompat?.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_NONE)
                }

                PlaybackStateCompat.REPEAT_MODE_ONE -> {
                    mPlayback?.setLoop(true)
                    mMediaSessionCompat?.setRepeatMode(PlaybackStateCompat.REPEAT_MODE_ONE)
                }

            }
        }

        override fun onSetShuffleMode(shuffleMode: Int) {
            super.onSetShuffleMode(shuffleMode)

            // Only SHUFFLE_MODE_NONE and SHUFFLE_MODE_ALL change state; other values are ignored.
            when (shuffleMode) {
                PlaybackStateCompat.SHUFFLE_MODE_NONE -> {
                    mMediaSessionCompat?.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_NONE)
                    isRandom = false
                }

                PlaybackStateCompat.SHUFFLE_MODE_ALL -> {
                    mMediaSessionCompat?.setShuffleMode(PlaybackStateCompat.SHUFFLE_MODE_ALL)
                    isRandom = true
                }
            }
        }

        override fun onSkipToNext() {
            super.onSkipToNext()

            if (isRandom) {
                currentIndex = pickRandomIndex()
            } else {
                currentIndex++
            }
            // Wraps after the last song: with 5 songs, index 4 goes to 5 and then to 0. A random
            // pick is always below the size, so it never wraps.
            if (currentIndex == mMusic.size) currentIndex = 0

            mPlayback?.onNext()
            currentMedia = null
            onPlay()
        }

        override fun onSkipToPrevious() {
            super.onSkipToPrevious()

            if (isRandom) {
                currentIndex = pickRandomIndex()
            } else {
                currentIndex--
            }

            // Stepping back from the first song stays at 0 instead of wrapping to the end.
            if (currentIndex < 0) currentIndex = 0

            mPlayback?.onPrev()

            currentMedia = null
            onPlay()
        }

        override fun onSkipToQueueItem(id: Long) {
            super.onSkipToQueueItem(id)
            // The queue item id is used directly as the list index.
            currentIndex = id.toInt()

            currentMedia = null
            onPlay()
        }

        /**
         * Clearing currentMedia makes the next onPlay prepare again from currentIndex.
         */
        override fun onStop() {
            super.onStop()
            currentMedia = null
            mAudioFocusHelper?.abandonAudioFocus()
            mPlayback?.onStop()
            mMediaSessionCompat?.setActive(false)
        }

    }

    /**
     * Connects player events to the session and the foreground controller.
     */
    private inner class PlaybackListener : PlaybackInfoListener() {
        private val foreground: ForegroundController = ForegroundController()

        /**
         * Any player error is handled as a full stop through the session callback.
         */
        override fun onError() {
            mCallback?.onStop()
        }

        override fun onPlaybackCompleted() {
            super.onPlaybackCompleted()
            mCallback?.onCompletion()
        }

        /**
         * PLAYING and PAUSED update the notification, STOPPED ends the service, and any other
         * state only reaches the session.
         */
        override fun onPlaybackStateChange(state: PlaybackStateCompat?) {
            // Report the state to the MediaSession.
            mMediaSessionCompat?.setPlaybackState(state)

            // Manage the started state of this service.
            when (state?.state) {
                PlaybackStateCompat.STATE_PLAYING -> foreground.showPlayingNotification(state)
                PlaybackStateCompat.STATE_PAUSED -> foreground.showPausedNotification(state)
                PlaybackStateCompat.STATE_STOPPED -> foreground.stopPlayback()
            }
        }

    }

    /**
     * Tracks whether the service has been started and whether it is in the foreground, so that
     * start and stopForeground calls follow those flags.
     */
    private inner class ForegroundController {
        private var isForeground = false
        private var isServiceStarted = false

        /**
         * Leaves the foreground and stops the service.
         */
        fun stopPlayback() {
            if (isForeground) {
                stopForeground(true)
                isForeground = false
            }
            // Stops the service even when it was not in the foreground.
            stopSelf()
            isServiceStarted = false
        }

        fun showPlayingNotification(state: PlaybackStateCompat) {
            val intent = Intent(this@MediaService, this@MediaService::class.java)

            // The service is started at most once per start/stop cycle; the flag is cleared only
            // in stopPlayback.
            if (!isServiceStarted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O the service is started as a foreground service.
                    startForegroundService(intent)
                } else {
                    // Older versions start the service normally.
                    startService(intent)
                }
                isServiceStarted = true
            }

            val notification = mMediaNotificationManager?.getNotification(
                mPlayback?.currentMedia, state, sessionToken
            )

            // Leaves the foreground while keeping the notification, so the call below always
            // re-enters it with the fresh notification.
            if (isForeground) {
                stopForeground(false)
                isForeground = false
            }
            if (!isForeground) {
                // 415 is the notification id; the paused state reuses the same notification
                // through MediaNotification.
                startForeground(415, notification)
                isForeground = true
            }
        }

        /**
         * Leaves the foreground without removing the notification, so the service keeps running
         * while the notification shows the paused state.
         */
        fun showPausedNotification(state: PlaybackStateCompat) {
            if (isForeground) {
                stopForeground(false)
                isForeground = false
            }

            // Leave the foreground but keep the notification, updated with the paused state.
            val notification = mMediaNotificationManager?.getNotification(
                mPlayback?.currentMedia, state, sessionToken
            )
            notification?.let { mMediaNotificationManager?.sendNotification(it) }
        }
    }

}

/*
 * Loads a stored playlist into MediaMetadataCompat entries, serves it to browser clients as one
 * flat list of playable items, and drives a PlayerAdapter from media session commands. Commands
 * reach MediaSessionCallback, which picks an index into mMusic, publishes that track's metadata,
 * requests audio focus, starts playback and saves the media id and position. The player reports
 * back through MediaPlayerListener, which passes the state to the session and starts, updates or
 * ends the foreground notification. The inner classes share mMusic, isRepeatOne, mPlayOnAudioFocus
 * and mServiceInStartedState.
 */
package com.bravolio.mplus.music.service;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.content.ContextCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.bravolio.mplus.music.R;
import com.bravolio.mplus.music.service.notifications.MediaNotificationManager;
import com.bravolio.mplus.music.service.players.MediaPlayerAdapter;
import com.bravolio.mplus.music.song.Song;
import com.bravolio.mplus.music.util.preferences.LastViewStorage;
import com.bravolio.mplus.music.util.preferences.MediaStorage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyMediaBrowseService extends MediaBrowserServiceCompat {

	private static final String TAG = "MyMediaBrowseService";

	/**
	 * Extra metadata key, stored alongside the standard keys, that carries the song's file path.
	 */
	private static final String FILE_PATH = "file_path";
	/**
	 * Custom action names compared against the action string in onCustomAction.
	 */
	private static final String ACTION_CHANGE = "action_change";
	private static final String ACTION_RESET = "action_reset";
	private static final String ACTION_ITEM_DELETE = "action_item_delete";
	private static final String ACTION_PLAYING_SONG_DELETE = "action_playing_song_delete";
	private static final float MEDIA_VOLUME_DEFAULT = 1.0f;
	/**
	 * Volume used while another app may duck this one; AUDIOFOCUS_GAIN puts it back to
	 * MEDIA_VOLUME_DEFAULT.
	 */
	private static final float MEDIA_VOLUME_DUCK = 0.2f;
	/**
	 * The play queue, which mQueueIndex indexes into; shuffling reorders this list in place.
	 */
	private final ArrayList<MediaMetadataCompat> mMusic = new ArrayList<>();
	// Indicates whether the service was started.
	private boolean mServiceInStartedState;
	private MediaSessionCompat mMediaSessionCompat;
	private MediaNotificationManager mMediaNotificationManager;
	private PlayerAdapter mPlayback;
	/**
	 * Set only when a transient focus loss pauses active playback, so that regaining focus resumes
	 * it.
	 */
	private boolean mPlayOnAudioFocus = false;
	private boolean isRepeatOne = false;
	private AudioManager mAudioManager;
	private AudioFocusHelper mAudioFocusHelper;
	private MediaSessionCallback mCallback;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must run before MediaSessionCallback is built, because that class's field initializers
		// read mMusic.size().
		initPlaylist();
		// Start a new MediaSession
		mMediaSessionCompat = new MediaSessionCompat(this, TAG);
		mCallback = new MediaSessionCallback();
		mMediaSessionCompat.setCallback(mCallback);
		// Publishes the session token so browser clients can connect to this session.
		setSessionToken(mMediaSessionCompat.getSessionToken());
		mMediaNotificationManager = new MediaNotificationManager(this);
		mPlayback = new MediaPlayerAdapter(this, new MediaPlayerListener());
		mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		mAudioFocusHelper =
				  new AudioFocusHelper();
	}

	/**
	 * Rebuilds mMusic from storage, clearing it first so repeated calls never duplicate entries;
	 * each JSON entry becomes one metadata item keyed by the song's uuid, with the stream as the
	 * media URI.
	 */
	private void initPlaylist() {
		JSONArray dataList = MediaStorage.Companion.getInstance().playlist();
		mMusic.clear();
		for (int i = 0; i < dataList.length(); i++) {
			JSONObject jsonObject = dataList.optJSONObject(i);
			Song song = new Song.Builder().setFromJSONObject(jsonObject).build();

			mMusic.add(new MediaMetadataCompat.Builder()
					.putString(FILE_PATH, song.getFilePath())
					.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.getUuid())
					.putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, song.getStream())
					.putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getName())
					.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtist().getName())
					.putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getAlbum().getTitle())
					.putString(MediaMetadataCompat.METADATA_KEY_ART_URI, song.getCover())
					.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getConvertedDuration())
					.build());
		}


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases focus, the notification and the player before the session itself is released.
		mAudioFocusHelper.abandonAudioFocus();
		mMediaNotificationManager.onDestroy();
		mPlayback.stop();
		// Free up all the resources used by the session
		mMediaSessionCompat.release();
	}

	@Override
	public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
		// Every client gets the same root id, and onLoadChildren does not look at parentId.
		return new BrowserRoot("root", null);
	}

	@Override
	public void onLoadChildren(final String parentId, final Result<List<MediaBrowserCompat.MediaItem>> result) {
		List<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
		// Items follow mMusic's current order, so after a shuffle clients see the shuffled order;
		// every item is flagged playable only.
		for (MediaMetadataCompat metadata : mMusic) {
			mediaItems.add(new MediaBrowserCompat.MediaItem(metadata.getDescription(), MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
		}
		result.sendResult(mediaItems);
	}

	private final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {

		private void abandonAudioFocus() {
			if (mAudioManager != null) {
				mAudioManager.abandonAudioFocus(this);
			}
		}

		private boolean requestAudioFocus() {
			// API 26 and above use an AudioFocusRequest; older versions use the stream-based
			// request.
			int result = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
					  ? mAudioManager.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
					  .setAudioAttributes(
								   new AudioAttributes.Builder()
											 .setLegacyStreamType(AudioManager.STREAM_MUSIC)
											 .build())
					  .setOnAudioFocusChangeListener(this).build())
					  : mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
												AudioManager.AUDIOFOCUS_GAIN);


			// Only a granted request counts; any other result makes onPlay skip playback.
			return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
		}


		@Override
		public void onAudioFocusChange(int focusChange) {
			switch (focusChange) {
				// Resumes playback that a transient loss paused; otherwise restores full volume
				// after ducking, for example from 0.2 back to 1.0.
				case AudioManager.AUDIOFOCUS_GAIN:
					if (mPlayOnAudioFocus && !mPlayback.isPlaying()) {
						mPlayback.onPlay();
					} else if (mPlayback.isPlaying()) {
						mPlayback.setVolume(MEDIA_VOLUME_DEFAULT);
					}
					mPlayOnAudioFocus = false;
					break;
				// A permanent loss stops playback and clears the resume flag, so a later gain does
				// not restart it.
				case AudioManager.AUDIOFOCUS_LOSS:
					if (mAudioManager != null) {
						mAudioManager.abandonAudioFocus(this);
					}
					mPlayOnAudioFocus = false;
					mPlayback.onStop();

					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					// Only active playback is marked for resuming, so a track the user already
					// paused stays paused when focus returns.
					if (mPlayback.isPlaying()) {
						mPlayOnAudioFocus = true;
						mPlayback.onPause();
					}
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					mPlayback.setVolume(MEDIA_VOLUME_DUCK);
					break;
			}
		}


	}

	public class MediaPlayerListener extends PlaybackInfoListener {

		private final ServiceManager mServiceManager;

		MediaPlayerListener() {
			mServiceManager = new ServiceManager();
		}

		@Override
		public void onPlaybackCompleted() {
			super.onPlaybackCompleted();
			// Hands completion to the session callback, which picks the next track or stops.
			mCallback.onCompletion();
		}

		@Override
		public void onPlaybackStateChange(PlaybackStateCompat state) {
			// Report the state to the MediaSession.
			mMediaSessionCompat.setPlaybackState(state);

			// Manage the started state of this service.
			switch (state.getState()) {

				// Buffering and playing both put the service in the foreground.
				case PlaybackStateCompat.STATE_BUFFERING:
				case PlaybackStateCompat.STATE_PLAYING:
					mServiceManager.startForegroundNotification(state);
					break;
				case PlaybackStateCompat.STATE_PAUSED:
					// On pause the service leaves the foreground, but its notification is kept and
					// redrawn.
					mServiceManager.updateForegroundNotification(state);

					break;
				case PlaybackStateCompat.STATE_STOPPED:
					// Stopped playback ends both the foreground state and the service.
					mServiceManager.stopService();
					break;
				default:
					break;

			}
		}

		class ServiceManager {
			private void stopService() {
				stopForeground(true);
				stopSelf();
				mServiceInStartedState = false;
			}

			private void startForegroundNotification(final PlaybackStateCompat state) {
				Notification notification = mMediaNotificationManager.getNotification(
						  mPlayback.getCurrentMedia(), state, getSessionToken());

				Intent service = new Intent(MyMediaBrowseService.this, MyMediaBrowseService.class);
				// The service is started only once; stopService clears the flag again.
				if (!mServiceInStartedState) {
					ContextCompat.startForegroundService(MyMediaBrowseService.this, service);
					mServiceInStartedState = true;
				}
				// The same id is used in updateForegroundNotification, so notify replaces this
				// notification instead of adding a second one.
				startForeground(412, notification);

			}

			private void updateForegroundNotification(final PlaybackStateCompat state) {
				stopForeground(false);

				Notification notification = mMediaNotificationManager.getNotification(mPlayback.getCurrentMedia(), state, getSessionToken());

				mMediaNotificationManager.getNotificationManager().notify(412, notification);
			}
		}
	}

	public class MediaSessionCallback extends MediaSessionCompat.Callback {
		/**
		 * The initializers run in order, so mQueueIndex sees the stored position and the count: a
		 * stored 5 with 3 songs gives 5 > 2, so the index is 0.
		 */
		private int mStorageQueueIndex = MediaStorage.Companion.getInstance().playingPosition();

		/**
		 * Snapshot of the queue size, refreshed only in onCustomAction.
		 */
		private int mPlaylistCount = mMusic.size();
		private int mQueueIndex = mStorageQueueIndex > mPlaylistCount - 1 ? 0 : mStorageQueueIndex;
		private MediaMetadataCompat mPreparedMedia;

		private boolean isReadyToPlay() {
			return (!mMusic.isEmpty());
		}

		@Override
		public void onPrepare() {
			super.onPrepare();

			if (mPlaylistCount < 1 || mMusic.size() == 0) {
				return;
			}
			// mPreparedMedia also marks readiness; setting it to null makes the next onPlay
			// prepare again.
			mPreparedMedia = mMusic.get(mQueueIndex);

			mMediaSessionCompat.setMetadata(mPreparedMedia);

			if (!mMediaSessionCompat.isActive()) {
				mMediaSessionCompat.setActive(true);
			}
		}

		void onCompletion() {
			if (isRepeatOne) {
				mQueueIndex = 0;
				mPreparedMedia = null;
				onPlay();
			} else {
				// After the last track, playback stops; otherwise it moves to the next track.
				if (mQueueIndex + 1 == mMusic.size()) {
					mPreparedMedia = null;
					onStop();
				} else {
					onSkipToNext();
				}
			}
		}

		@Override
		public void onSkipToNext() {
			super.onSkipToNext();
			// With 3 songs at index 2, 2 + 1 == 3, so repeat-one wraps to 0 and play; without
			// repeat-one the call does nothing.
			if (isRepeatOne && mQueueIndex + 1 == mMusic.size()) {
				mQueueIndex = 0;
				mPreparedMedia = null;
				onPlay();
			} else if (mQueueIndex + 1 >= mMusic.size() && !isRepeatOne) {
				return;
			} else {
				mQueueIndex++;
				mPreparedMedia = null;
				onPlay();
			}
		}

		@Override
		public void onSkipToPrevious() {
			super.onSkipToPrevious();
			// At the first track the call does nothing; there is no wrap to the end.
			if (mQueueIndex - 1 < 0) {
				return;
			} else {
				mQueueIndex--;
				mPreparedMedia = null;
				onPlay();
			}
		}

		@Override
		public void onSkipToQueueItem(long id) {
			super.onSkipToQueueItem(id);
			// The id is used as a position in mMusic, and out-of-range values are ignored.
			if (id < 0 || id >= mMusic.size()) {
				return;
			}
			mQueueIndex = (int) id;
			mPreparedMedia = null;
			onPlay();
		}

		@Override
		public void onSeekTo(long position) {
			super.onSeekTo(position);
			mPlayback.seekTo(position);
		}

		@Override
		public void onPlay() {
			super.onPlay();

			if (!isReadyToPlay()) {
				return;
			}
			if (mPreparedMedia == null) {
				onPrepare();
			}


			if (mAudioFocusHelper.requestAudioFocus()) {
				// Compares object references, so the same prepared item resumes instead of
				// reloading.
				if (mPlayback.getCurrentMedia() == mPreparedMedia) {
					mPlayback.play();
				} else {
					mPlayback.playFromMedia(mPreparedMedia);
				}
				if (mPreparedMedia.getDescription().getMediaId() != null) {
					MediaStorage.Companion.getInstance().putPlayingSongId(
							  mPreparedMedia.getDescription().getMediaId());
				}
				// The saved position is what the next MediaSessionCallback reads back as
				// mStorageQueueIndex.
				MediaStorage.Companion.getInstance().putPlayingPosition(mQueueIndex);

			}

		}

		@Override
		public void onPause() {
			super.onPause();
			// Audio focus is kept while mPlayOnAudioFocus is set.
			if (!mPlayOnAudioFocus) {
				mAudioFocusHelper.abandonAudioFocus();
			}

			mPlayback.pause();
		}

		@Override
		public void onStop() {
			super.onStop();
			mAudioFocusHelper.abandonAudioFocus();

			mPlayback.onStop();
			mMediaSessionCompat.setActive(false);
		}

		@Override
		public void onSetShuffleMode(int shuffleMode) {
			super.onSetShuffleMode(shuffleMode);

			switch (shuffleMode) {
				case PlaybackStateCompat.SHUFFLE_MODE_ALL:
					// mQueueIndex is not changed, so the same index now points to whatever track
					// was shuffled into it.
					Collections.shuffle(mMusic);
					break;
				case PlaybackStateCompat.SHUFFLE_MODE_NONE:
					mMusic.clear();
					// Restores stored order and limits the stored position to the list, for
					// example 7 with 4 songs becomes 0.
					initPlaylist();
					int storedIndex = MediaStorage.Companion.getInstance().playingPosition();
					mQueueIndex = storedIndex > mMusic.size() - 1 ? 0 : storedIndex;
					break;
			}
		}

		@Override
		public void onSetRepeatMode(int repeatMode) {
			super.onSetRepeatMode(repeatMode);

			switch (repeatMode) {
				// Repeat-one sets both the shared flag and the player's own loop.
				case PlaybackStateCompat.REPEAT_MODE_ONE:
					isRepeatOne = true;
					mPlayback.setLoop(true);
					break;
				// INVALID, GROUP and ALL leave the repeat state unchanged.
				case PlaybackStateCompat.REPEAT_MODE_INVALID:
					break;
				case PlaybackStateCompat.REPEAT_MODE_GROUP:
					break;
				case PlaybackStateCompat.REPEAT_MODE_NONE:
					isRepeatOne = false;
					mPlayback.setLoop(false);
					break;
				case PlaybackStateCompat.REPEAT_MODE_ALL:
					break;
			}
		}

		@Override
		public void onCustomAction(String action, Bundle extras) {
			super.onCustomAction(action, extras);
			switch (action) {
				case ACTION_CHANGE:
					// These actions read extras with keys from string resources, so extras must be
					// non-null.
					int id = extras.getInt(getString(R.string.key_id));
					String type = extras.getString(getString(R.string.key_type));
					MediaStorage.Companion.getInstance().putData(id, type);
					break;

				case ACTION_ITEM_DELETE:
					// An empty queue returns without reloading; otherwise the queue reloads,
					// resets to 0, saves that position and returns without playing.
					if (mMusic.size() < 1) return;
					mMusic.clear();
					initPlaylist();
					mQueueIndex = 0;
					MediaStorage.Companion.getInstance().putPlayingPosition(mQueueIndex);
					return;
				case ACTION_PLAYING_SONG_DELETE:
					// Clears the queue, then falls through to the reload and restart below.
					mMusic.clear();
					break;
				case ACTION_RESET:
					LastViewStorage.Companion.getInstance()
							  .putData(extras.getInt(getString(R.string.key_id)),
										 extras.getString(getString(R.string.key_type)));
					break;
				default:
					// An unknown action stops playback, yet still reaches the reload and onPlay
					// below.
					onStop();
					break;
			}

			// Shared ending for every branch except ACTION_ITEM_DELETE: reload the queue, reset
			// the counters and play from index 0.
			initPlaylist();
			mPlaylistCount = mMusic.size();
			mStorageQueueIndex = 0;
			mQueueIndex = 0;
			mPreparedMedia = null;

			onPlay();
		}
	}
}

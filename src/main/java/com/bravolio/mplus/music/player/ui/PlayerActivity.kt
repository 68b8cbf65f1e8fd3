/*
 * A full-screen player that shows the current song, its queue and the transport controls, all tied
 * to the media session that BaseMediaActivity provides. onCreate reads the intent extras, connects
 * the media browser and builds the progress runnable. A mix id, or a search-song origin, makes the
 * view model fetch a list, which setMedia turns into a JSON queue for the service; if the
 * controller is not ready yet, the list waits until onMediaControllerPrepared. Each metadata
 * change fetches the song's details, and setView redraws the cover, the text, the queue list and
 * the like/dislike icons from them. Between onStart and onStop a main-thread runnable updates the
 * elapsed time each second, and an EventBus registration delivers buffering progress.
 */
package com.bravolio.mplus.music.player.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.PlaybackStateCompat
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.adapter.SongAdapter
import com.bravolio.mplus.music.base.BaseMediaActivity
import com.bravolio.mplus.music.create_playlist.CreatePlaylistBottomSheet
import com.bravolio.mplus.music.databinding.ActivityPlayerBinding
import com.bravolio.mplus.music.player.events.MediaBuffering
import com.bravolio.mplus.music.player.view_model.PlayerViewModel
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.events.LikeEvent
import com.bravolio.mplus.music.util.extentions.setBlurImage
import com.bravolio.mplus.music.util.extentions.setSongCover
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.preferences.MediaStorage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class PlayerActivity : BaseMediaActivity(), View.OnClickListener, SongAdapter.OnListener {

	private lateinit var binding: ActivityPlayerBinding
	private var mHandler: Handler? = null
	private var runnable: Runnable? = null
	private var song: NewSong? = null
	/**
	 * Zero means no mix; onCreate fetches mixed songs only when this is above 0, and setMedia
	 * sends it as the queue id in every case.
	 */
	private var mixId = 0
	/**
	 * The runnable checks this before reposting itself. onStop sets it to end the loop and onStart
	 * clears it.
	 */
	private var mStopHandler = false
	/**
	 * Written only by onShuffleClicked; the repeat-one restart in the runnable reads mRepeatMode
	 * instead.
	 */
	private var isRepeatOne = false
	private var isDarkTheme = AppPreference.instance.isDarkTheme()

	private val viewModel by viewModels<PlayerViewModel>()
	private val gson = Gson()
	/**
	 * Kept for the life of the activity: setMedia appends every song of each list it gets, then
	 * hands this array to the service.
	 */
	private val jsonArray = JSONArray()

	/**
	 * Set once onPlayClicked has loaded the stored queue into the service, so later taps only jump
	 * to a song by id.
	 */
	private var isFirstClick = false
	/**
	 * Starts as the intent's song uuid and is replaced on each metadata change; every like and
	 * dislike request is sent for this id.
	 */
	private var songUuid: String = ""
	/**
	 * The adapter calls back into this activity through onOptionClicked and onPlayClicked.
	 */
	private var mAdapter = SongAdapter(this)
	private val playlist = ArrayList<NewSong>()
	private var pendingMedia: List<NewSong>? = null

	override fun finish() {
		super.finish()
		overridePendingTransition(
			R.anim.activity_open_exit_vertical,
			R.anim.activity_close_exit_vertical
		)
	}

	/**
	 * Views are matched by identity against the binding. Listeners are attached only in
	 * setOnClickListener, which setView calls, so no button reacts until the first song detail has
	 * arrived.
	 */
	override fun onClick(view: View) {
		when (view) {
			binding.mImageButtonBack -> finish()
			binding.mImageViewLove -> onLoveClicked()
			binding.mImageViewHate -> onHateClicked()
			binding.mImageViewMode -> onShuffleClicked()
			binding.mImageViewPrev -> skipToPrev()
			binding.mImageViewPlay -> onPlayButtonClick()
			binding.mImageViewNext -> skipToNext()
			binding.mImageViewAdd -> onAddPlaylistClicked()
			binding.mImageViewOptionMenu -> {
				val bundle = Bundle().apply {
					// This is the uuid of the song on screen, and it is null before setView has
					// run.
					putString(getString(R.string.key_song), song?.uuid)
					putString(getString(R.string.key_activity), "player")
					putBoolean(getString(R.string.key_internet), isNetworkAvailable())
				}
				SongBottomSheet.newInstance(bundle)
					.show(supportFragmentManager, "SongOptionBottomSheet")
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Called before inflating, so the inflated layout takes on the chosen theme.
		setTheme(if (isDarkTheme) R.style.AppTheme_Dark_NoActionbar else R.style.AppTheme_Light_NoActionbar)
		binding = ActivityPlayerBinding.inflate(layoutInflater)
		setContentView(binding.root)

		mixId = intent.getIntExtra(getString(R.string.key_id), 0)
		songUuid = intent.getStringExtra(getString(R.string.key_song_uuid)) ?: ""
		val from = intent.getStringExtra(getString(R.string.key_from)) ?: ""

		// Work that needs mMediaController must wait for onMediaControllerPrepared, which runs
		// once this connection is ready.
		connectMediaBrowser()
		// Must run before onStart, because runProgressHandler dereferences runnable with !!.
		setProgressHandler()

		// A mix wins. The origin is only checked when mixId is 0 or less, and any origin other
		// than SEARCH_SONG fetches nothing and leaves the session's queue as it is.
		if (mixId > 0) {
			viewModel.getMixedSongs(mixId).observe(this, { setMedia(it) })
		} else {
			if (from == SEARCH_SONG)
				viewModel.getRecommendedSongs(songUuid).observe(this, { setMedia(it) })
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		disconnectMediaBrowser()
	}

	/**
	 * Integer division runs before the multiply: with max 300000 and 40 percent, 300000 / 100 =
	 * 3000, and 3000 * 40 = 120000.
	 */
	@Subscribe(threadMode = ThreadMode.ASYNC)
	fun onMediaBuffering(buffering: MediaBuffering) {
		binding.mPlayerSeekBar.secondaryProgress =
			binding.mPlayerSeekBar.max / 100 * buffering.percent
	}

	/**
	 * Binds the seek bar to the controller. Shuffle takes precedence over repeat-one when picking
	 * the icon, so a session with both shows the shuffle icon.
	 */
	override fun onMediaControllerPrepared() {
		binding.mPlayerSeekBar.setMediaController(mMediaController)
		if (mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
			binding.mImageViewPlay.isSelected = true
		}

		//set repeat mode image
		when {
			mShuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL -> binding.mImageViewMode.setImageDrawable(
				ContextCompat.getDrawable(this, R.drawable.ic_shuffle_on)
			)

			mRepeatMode == PlaybackStateCompat.REPEAT_MODE_ONE -> binding.mImageViewMode.setImageDrawable(
				ContextCompat.getDrawable(this, R.drawable.ic_repeat_one)
			)

			else -> binding.mImageViewMode.setImageDrawable(
				ContextCompat.getDrawable(this, R.drawable.ic_repeat_all)
			)
		}
		// Cleared first, so that setMedia, which now sees a controller, sends the list just once.
		pendingMedia?.let { pendingMedia = null; setMedia(it) }
	}

	/**
	 * Each change adds a new observer for that song's details, and the list is redrawn so its rows
	 * rebind after the track changes.
	 */
	override fun onMediaMetaChanged(song: Song) {
		songUuid = song.uuid
		viewModel.getSongDetail(songUuid).observe(this, { setView(it) })
		mAdapter.notifyDataSetChanged()
	}

	/**
	 * Opens the same options sheet as the menu button, but for a row in the queue list.
	 */
	override fun onOptionClicked(song: NewSong) {
		val bundle = Bundle().apply {
			putSerializable(getString(R.string.key_song), song.uuid)
			putString(getString(R.string.key_activity), "player")
			putBoolean(getString(R.string.key_internet), isNetworkAvailable())
		}
		SongBottomSheet.newInstance(bundle).show(supportFragmentManager, "SongOptionBottomSheet")
	}

	/**
	 * The first tap loads MediaStorage's queue as an album queue. If that tap is on row 0, it
	 * stops there without calling playFromMediaId; any later tap only plays the chosen uuid.
	 */
	override fun onPlayClicked(song: NewSong, position: Int) {
		if (position == 0 && !isFirstClick) {
			setMediaService(
				song.album?.id,
				getString(R.string.key_album),
				MediaStorage.instance.playlist()
			)
			isFirstClick = true
			return
		}

		if (!isFirstClick) {
			setMediaService(
				song.album?.id,
				getString(R.string.key_album),
				MediaStorage.instance.playlist()
			)
			isFirstClick = true
		}

		playFromMediaId(song.uuid)
	}

	override fun onPlaybackState(playing: Boolean, stopped: Boolean) {
		binding.mImageViewPlay.isSelected = playing
		// Shifts the play icon 5 px to the right while paused.
		binding.mImageViewPlay.translationX = if (playing) 0.0f else 5.0f

		// Reads the controller directly; a stopped session resets the seek bar to 0 and shows the
		// stopped-time text.
		if (mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_STOPPED) {
			binding.mPlayerSeekBar.progress = 0
			binding.mTextViewCounter.text = getString(R.string.stopped_time)
		}
	}

	override fun onStart() {
		super.onStart()
		mStopHandler = false
		// A new main-looper Handler is made on each start, and the tick is posted at once.
		runProgressHandler()
		EventBus.getDefault().register(this)
	}

	override fun onStop() {
		super.onStop()
		// Only stops reposting: a tick already queued still runs once and then stops.
		mStopHandler = true
		EventBus.getDefault().unregister(this)
		binding.mPlayerSeekBar.disconnectController()
	}

	private fun onAddPlaylistClicked() {
		// Only the current song is wrapped in a one-item JSON array for the sheet. If song is
		// null, no sheet is shown.
		val data = gson.toJson(song ?: return)
		// Gson turns the song into JSON text, which is parsed into a JSONObject so it can go into
		// the JSONArray the sheet takes.
		val jArr = JSONArray()
		jArr.put(JSONObject(data))

		CreatePlaylistBottomSheet.newInstance(jArr)
			.show(supportFragmentManager, "CreatePlaylistBottomSheet")
	}

	/**
	 * Phone songs are blocked with a warning. A neutral song gets disliked, a liked one gets
	 * disliked and unliked, and a disliked one gets undisliked. Icons change at once, but the
	 * status fields change only when the request's result is observed. A null song or status
	 * matches no case, so nothing happens.
	 */
	private fun onHateClicked() {
		if (MediaStorage.instance.type() == getString(R.string.key_phone_song)) {
			showWarningDialog(
				getString(R.string.unavaiblable_in_phone_song),
				getString(R.string.close),
				true
			)
			return
		}

		when {
			song?.status?.isLiked == false && song?.status?.isDisliked == false -> {
				disLikeRequest()
				binding.mImageViewHate.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_angry_red
					)
				)
			}
			song?.status?.isLiked == true && song?.status?.isDisliked == false -> {
				disLikeRequest()
				unLikeSongRequest()
				binding.mImageViewHate.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_angry_red
					)
				)
				binding.mImageViewLove.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_heart
					)
				)
			}
			song?.status?.isDisliked == true -> {
				unDislikeRequest()
				binding.mImageViewHate.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_angry
					)
				)
			}
		}
	}

	/**
	 * Mirrors onHateClicked: a neutral song gets liked, a disliked one gets undisliked and liked,
	 * and a liked one gets unliked. The icons change before the server answers.
	 */
	private fun onLoveClicked() {
		if (MediaStorage.instance.type() == getString(R.string.key_phone_song)) {
			showWarningDialog(
				getString(R.string.unavaiblable_in_phone_song),
				getString(R.string.close),
				true
			)
			return
		}

		when {
			song?.status?.isLiked == false && song?.status?.isDisliked == false -> {
				likeSongRequest()
				binding.mImageViewLove.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_heart_red
					)
				)
			}
			song?.status?.isLiked == false && song?.status?.isDisliked == true -> {
				unDislikeRequest()
				likeSongRequest()
				binding.mImageViewHate.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_angry
					)
				)
				binding.mImageViewLove.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_heart_red
					)
				)
			}
			song?.status?.isLiked == true -> {
				unLikeSongRequest()
				binding.mImageViewLove.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_heart
					)
				)
			}
		}
	}

	/**
	 * A null controller state falls through to play().
	 */
	private fun onPlayButtonClick() {
		val mediaState = mMediaController?.playbackState?.state

		when {
			mediaState == PlaybackStateCompat.STATE_PLAYING -> pause()
			// A stopped session is first given MediaStorage's stored queue, id and type again, and
			// then plays the stored song id.
			mediaState == PlaybackStateCompat.STATE_STOPPED -> {
				setMediaService(
					MediaStorage.instance.playlistId(),
					MediaStorage.instance.type(),
					MediaStorage.instance.playlist()
				)
				val mediaId = MediaStorage.instance.playingSongId()
				// The condition holds for any non-empty id, including one made only of spaces.
				if (mediaId.isNotEmpty() || !mediaId.isBlank()) playFromMediaId(mediaId)
			}
			else -> play()
		}
	}

	/**
	 * Tapping cycles shuffle → repeat none (repeat-all icon) → repeat one → shuffle. A null
	 * controller matches no case and leaves the mode unchanged.
	 */
	private fun onShuffleClicked() {
		when {
			mMediaController != null && mMediaController?.shuffleMode == PlaybackStateCompat.SHUFFLE_MODE_ALL -> {
				setRepeat(PlaybackStateCompat.REPEAT_MODE_NONE)
				setShuffle(PlaybackStateCompat.SHUFFLE_MODE_NONE)
				binding.mImageViewMode.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_repeat_all
					)
				)
			}
			mMediaController != null && mMediaController?.repeatMode == PlaybackStateCompat.REPEAT_MODE_NONE -> {
				setRepeat(PlaybackStateCompat.REPEAT_MODE_ONE)
				AppPreference.instance.setRepeatOne(true)
				isRepeatOne = true
				binding.mImageViewMode.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_repeat_one
					)
				)
			}
			mMediaController != null && mMediaController?.repeatMode == PlaybackStateCompat.REPEAT_MODE_ONE -> {
				setRepeat(PlaybackStateCompat.REPEAT_MODE_NONE)
				setShuffle(PlaybackStateCompat.SHUFFLE_MODE_ALL)
				AppPreference.instance.setRepeatOne(false)
				isRepeatOne = false
				binding.mImageViewMode.setImageDrawable(
					ContextCompat.getDrawable(
						this,
						R.drawable.ic_shuffle_on
					)
				)
			}
		}
	}

	private fun runProgressHandler() {
		mHandler = Handler(Looper.getMainLooper())
		mHandler?.post(runnable!!)
	}

	/**
	 * Rebuilds the list from MediaStorage's stored JSON on every call, replacing the earlier
	 * contents of playlist.
	 */
	private fun setAdapter() {
		binding.mRecyclerView.adapter = mAdapter
		playlist.clear()

		val array = MediaStorage.instance.playlist()
		for (i in 0 until array.length()) {
			val obj: JSONObject? = array.optJSONObject(i)
			val song = gson.fromJson(obj.toString(), NewSong::class.java)
			playlist.add(song)
		}
		mAdapter.submitList(playlist)
	}

	/**
	 * A null song or status shows both icons uncoloured.
	 */
	private fun setHeartStatus() {
		if (song?.status?.isLiked == true) {
			binding.mImageViewLove.setImageDrawable(
				ContextCompat.getDrawable(
					this,
					R.drawable.ic_heart_red
				)
			)
		} else {
			binding.mImageViewLove.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart))
		}

		if (song?.status?.isDisliked == true) {
			binding.mImageViewHate.setImageDrawable(
				ContextCompat.getDrawable(
					this,
					R.drawable.ic_angry_red
				)
			)
		} else {
			binding.mImageViewHate.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_angry))
		}
	}

	private fun setMedia(list: List<NewSong>?) {
		// The list can come back before the media browser has connected: it is handed on then.
		if (mMediaController == null) { pendingMedia = list; return }
		if (list != null) {
			list.forEach {
				val data = gson.toJson(it)
				jsonArray.put(JSONObject(data))
			}
			// The queue is always typed as a mix with mixId, even when the list came from
			// recommended songs and mixId is 0.
			setMediaService(mixId, getString(R.string.key_mix), jsonArray)
			play()
		}
	}

	private fun setOnClickListener() {
		binding.mImageButtonBack.setOnClickListener(this)
		binding.mImageViewOptionMenu.setOnClickListener(this)
		binding.mImageViewPrev.setOnClickListener(this)
		binding.mImageViewPlay.setOnClickListener(this)
		binding.mImageViewNext.setOnClickListener(this)
		binding.mImageViewMode.setOnClickListener(this)
		binding.mImageViewAdd.setOnClickListener(this)
		binding.mImageViewHate.setOnClickListener(this)
		binding.mImageViewLove.setOnClickListener(this)
	}

	private fun setProgressHandler() {
		runnable = object : Runnable {
			override fun run() {
				// Progress is read as milliseconds: 125000 gives 125 s, so m = 2 and s = 5, which
				// pad to "02" and "05".
				val duration = (binding.mPlayerSeekBar.progress / 1000.toFloat()).toInt()
				val m = duration / 60
				val s = duration - m * 60
				val mm = if (m < 10) "0$m" else "$m"
				val ss = if (s < 10) "0$s" else "$s"
				binding.mTextViewCounter.text = getString(R.string.music_player_counter, mm, ss)

				// restart the track when it reaches the end in repeat-one mode
				if (binding.mPlayerSeekBar.progress == binding.mPlayerSeekBar.max && mRepeatMode == PlaybackStateCompat.REPEAT_MODE_ONE) {
					seekTo(0)
				}

				if (!mStopHandler) {
					mHandler?.postDelayed(this, 1000)
				}
			}
		}
	}

	/**
	 * Runs on every detail result, so the listeners, the queue list and the cover layout are all
	 * set up again for each song.
	 */
	private fun setView(song: NewSong?) {
		this.song = song
		setAdapter()
		setOnClickListener()
		val pusher = resources.getDimensionPixelOffset(R.dimen.margin_20dp)

		// The cover is 75% of the stored device width, e.g. 1080 → 810 px, centred and pushed down
		// by the 20dp margin.
		val width = DeviceInfoPreference.instance.getWidth() * 0.75

		val params = FrameLayout.LayoutParams(width.toInt(), FrameLayout.LayoutParams.MATCH_PARENT)
		params.gravity = Gravity.CENTER
		params.setMargins(0, pusher, 0, 0)

		// Skips the image loads while the activity is finishing.
		if (!isFinishing) {
			binding.mImageViewGradient.isSelected = isDarkTheme
			binding.mImageViewCover.layoutParams = params
			binding.mImageViewCover.setSongCover(song?.album?.cover)
			binding.mImageViewBlur.setBlurImage(song?.album?.cover)
		}

		binding.mTextViewTitle.text = song?.name
		binding.mTextViewAlbum.text = song?.album?.title
		binding.mTextViewArtist.text = song?.artist?.name
		binding.mTextViewTime.text = song?.formattedDuration

		setHeartStatus()
	}

	/**
	 * Sets isLiked false and isDisliked true only when the result arrives; a null result leaves
	 * likesCount null. The message is built from the song name.
	 */
	private fun disLikeRequest() {
		viewModel.dislikeSong(songUuid).observe(this, {
			song?.status?.isLiked = false
			song?.status?.isDisliked = true
			song?.status?.likesCount = it?.count

			showSuccessDialog(
				song?.name + " танд дахин санал болгохгүй",
				getString(R.string.close),
				true
			)
		})
	}

	/**
	 * On the result, sets isLiked and clears isDisliked, copies the count and shows a dialog built
	 * from the song name.
	 */
	private fun likeSongRequest() {
		viewModel.likeSong(songUuid).observe(this, {
			song?.status?.isLiked = true
			song?.status?.isDisliked = false
			song?.status?.likesCount = it?.count

			showSuccessDialog(
				song?.name + " дуртай дууны жагсаалтанд нэмэгдлээ",
				getString(R.string.close),
				true
			)
		})
	}

	/**
	 * Clears only isDisliked; isLiked is left unchanged, which lets onLoveClicked follow this with
	 * a like.
	 */
	private fun unDislikeRequest() {
		viewModel.unDislikeSong(songUuid).observe(this, {
			song?.status?.isDisliked = false
			song?.status?.likesCount = it?.count

			showSuccessDialog(
				song?.name + " санал болгох боломжтой боллоо.",
				getString(R.string.close),
				true
			)
		})
	}

	/**
	 * Clears only isLiked, so onHateClicked's dislike request, sent just before, can set
	 * isDisliked on its own.
	 */
	private fun unLikeSongRequest() {
		viewModel.unlikeSong(songUuid).observe(this, {
			song?.status?.isLiked = false
			song?.status?.likesCount = it?.count

			showSuccessDialog(
				song?.name + " дуртай дууны жагсаалтгаас хасагдлаа",
				getString(R.string.close),
				true
			)
		})
	}

	@Suppress("UNUSED_PARAMETER")
	@Subscribe
	fun onLikeEvent(likeEvent: LikeEvent) {
	}

	companion object {
		/**
		 * Compared with the intent's origin extra in onCreate to decide whether to fetch
		 * recommended songs.
		 */
		private const val SEARCH_SONG = "search_song"
	}
}

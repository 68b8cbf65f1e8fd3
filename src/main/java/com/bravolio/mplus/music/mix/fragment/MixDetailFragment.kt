/*
 * Shows one mix: its cover, title, description and like state, plus its song list, and lets the
 * user play, like, download, save or open options for single songs. In onViewCreated two
 * view-model LiveData streams load the detail into album and the songs into the adapter. The songs
 * are also serialized by Gson into jsonArray, the one queue handed to the media service, the
 * download screen and the playlist editor. Playback uses MediaFragment helpers, and the queue is
 * set at most once, guarded by isFirstClick, before the first play. The media connection follows
 * onStart/onStop, EventBus registration follows onCreate/onDestroy, and like events update adapter
 * rows.
 */
package com.bravolio.mplus.music.mix.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.util.NewAlbum
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.ActivityMixDetailsBinding
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.mix.adapter.MixedSongAdapter
import com.bravolio.mplus.music.mix.view_model.MixViewModel
import com.bravolio.mplus.music.playlist.PlaylistEditActivity
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.events.LikeEvent
import com.bravolio.mplus.music.util.extentions.cropTop
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray

class MixDetailFragment : MediaFragment(), View.OnClickListener {
    companion object {
        private const val ID = "id"
        /**
         * Stores the mix id in the arguments Bundle so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(id: Int): MixDetailFragment {
            val fragment = MixDetailFragment()
            val bundle = Bundle()
            bundle.putInt(ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onCreateView, so it must not be touched before the view exists.
     */
    private lateinit var binding: ActivityMixDetailsBinding

    /**
     * Stays 0 when no id argument is present, and every view-model call then uses 0.
     */
    private var mixId = 0
    /**
     * Null until getMixDetail delivers, so every read is null-safe and shows nothing until then.
     */
    private var album: NewAlbum? = null
    /**
     * Becomes true once this mix's queue has been given to the media service, so later plays do
     * not reload it.
     */
    private var isFirstClick = false

    private val viewModel: MixViewModel by viewModels()

    /**
     * Built with the fragment, and its row callbacks go to onOptionClick and onPlayClick.
     */
    private val mAdapter =
        MixedSongAdapter(object : MixedSongAdapter.OnListener {
            override fun onOption(song: NewSong) {
                onOptionClick(song)
            }

            override fun onPlay(song: NewSong, position: Int) {
                onPlayClick(song, position)
            }
        })


    private val gson = Gson()
    /**
     * Starts empty and is replaced when the songs arrive, so play, download or save before then
     * send "[]".
     */
    private var jsonArray = JSONArray()


    /**
     * Without an active subscription this opens the subscribe deep link. Otherwise it opens the
     * multi-select screen with the mix title and the serialized songs.
     */
    private fun onDownloadMenuClick() {
        if (!UserPreference.getInstance().isSubscriptionActive) {
            onLaunchDeepLink("mmusic://q?view=subscribe")
            return
        }
        val intent = Intent(context, MultiSelectionActivity::class.java)
        intent.putExtra(getString(R.string.key_title), album?.title)
        intent.putExtra(getString(R.string.key_playlist), jsonArray.toString())
        startActivityForResult.launch(intent)
        activity?.overridePendingTransition(
            R.anim.activity_open_enter_vertical,
            R.anim.activity_open_exit_vertical,
        )
    }


    /**
     * Chooses unlike or like from the current album status. Each observer writes back a non-null
     * result and redraws the heart, so a null response leaves the old state.
     */
    private fun onHeartClick() {
        if (album?.status?.isLiked == true) {
            viewModel.unlikeMix(mixId).observe(viewLifecycleOwner) {
                if (it != null) album?.status?.isLiked = it
                setHeartStatus()
            }
        } else {
            viewModel.likeMix(mixId).observe(viewLifecycleOwner) {
                if (it != null) album?.status?.isLiked = it
                setHeartStatus()
            }
        }
        // Runs before any response arrives, so at this point the icon still shows the old state.
        setHeartStatus()
    }

    /**
     * Gated on subscription like download. The bottom sheet gets only the song uuid and whether
     * the network is up.
     */
    private fun onOptionClick(song: NewSong) {
        if (!UserPreference.getInstance().isSubscriptionActive) {
            onLaunchDeepLink("mmusic://q?view=subscribe")
            return
        }
        val bundle = Bundle()
        bundle.putString(
            getString(R.string.key_song),
            song.uuid
        )
        bundle.putBoolean(
            getString(R.string.key_internet),
            isNetworkAvailable()
        )
        val songOptionDialog = SongBottomSheet.newInstance(bundle)
        songOptionDialog.show(childFragmentManager, "SongOptionBottomSheet")
    }


    /**
     * On the first press the service is given the mix id, the key_mix type and jsonArray, and the
     * playlist name is set. Later presses only call play().
     */
    private fun onPlayAllClick() {
        if (!isFirstClick) {
            setMediaService(mixId, getString(R.string.key_mix), jsonArray)
            setPlaylistName(album?.title)
            isFirstClick = true
        }
        play()
    }


    /**
     * The first tap on row 0 loads the queue and plays from its start. Any other tap loads the
     * queue if needed, then jumps to the song by uuid. For example, a first tap on row 3 calls
     * setMediaService and then playFromMediaId. A later tap on row 0 goes straight to
     * playFromMediaId because isFirstClick is already true.
     */
    private fun onPlayClick(song: NewSong, position: Int) {
        if (position == 0 && !isFirstClick) {
            setMediaService(mixId, getString(R.string.key_mix), jsonArray)
            setPlaylistName(album?.title)
            play()
            isFirstClick = true
            return
        }

        if (!isFirstClick) {
            setMediaService(mixId, getString(R.string.key_mix), jsonArray)
            setPlaylistName(album?.title)
            isFirstClick = true
        }
        playFromMediaId(song.uuid)
    }

    private fun onSaveClick() {
        val intent = Intent(requireContext(), PlaylistEditActivity::class.java)
        intent.putExtra("type", "create")
        intent.putExtra("json", jsonArray.toString())
        startActivity(intent)
    }


    private fun setHeartStatus() {
        // Skipped when the fragment has no context, as the drawables need one.
        context?.let {
            if (album?.status?.isLiked == true) {
                binding.mImageButtonHeart.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_heart_red_24dp))
            } else {
                binding.mImageButtonHeart.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_heart))
            }
        }
    }

    private fun setOnClickListener() {
        binding.mTextViewDesc.setOnClickListener(this)
        binding.mImageButtonPlay.setOnClickListener(this)
        binding.mImageButtonCheck.setOnClickListener(this)
        binding.mImageButtonHeart.setOnClickListener(this)
        binding.mTextViewSave.setOnClickListener(this)
    }

    /**
     * Keeps the toolbar title blank while the app bar is expanded and shows the mix title only
     * when fully collapsed.
     */
    private fun setToolbarTitle() {
        val toolbar = activity as AppCompatActivity?
        if (toolbar != null) {
            val actionBar = toolbar.supportActionBar
            // A single space is used instead of null so the bar shows no text.
            actionBar?.title = " "
            binding.mCollapsingToolbarLayout.title = " "
            context?.let { mContext ->
                binding.mAppBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                        appBarLayout.let {
                            // Posted so the title and icon change after the current layout pass,
                            // not during the offset callback.
                            binding.mAppBarLayout.post {
                                // Offset is zero once the app bar is fully collapsed
                                val offSet = it.totalScrollRange + verticalOffset
                                // For example, with totalScrollRange 400 and verticalOffset -400,
                                // the sum is 0 and the collapsed branch runs. With offset -100 the
                                // sum is 300 and the expanded branch runs.
                                if (offSet == 0) {
                                    binding.mCollapsingToolbarLayout.title = album?.title
                                    if (actionBar != null) {
                                        actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(mContext, R.drawable.ic_round_arrow_back_24))
                                    }
                                    // When collapsed, the title color and back arrow follow the
                                    // theme.
                                    if (AppPreference.getInstance().isDarkTheme()) {
                                        binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(mContext, R.color.color_white))
                                        if (actionBar != null) {
                                            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(mContext, R.drawable.ic_round_arrow_back_24_white))
                                        }
                                    } else {
                                        binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(mContext, R.color.color_black))
                                        if (actionBar != null) {
                                            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(mContext, R.drawable.ic_round_arrow_back_24_black))
                                        }
                                    }
                                } else {
                                    // When expanded, the title is blank and the arrow is white.
                                    binding.mCollapsingToolbarLayout.title = " "
                                    binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(ContextCompat.getColor(mContext, R.color.color_white))
                                    if (actionBar != null) {
                                        actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(mContext, R.drawable.ic_round_arrow_back_24_white))
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    private fun setViews() {
        // cropTop reads the cover view's current width and height, and only runs while the
        // fragment is attached.
        if (isAdded) {
            val view = binding.mImageViewCover
            view.cropTop(
                album?.cover,
                view.width,
                view.height
            )
        }
        setHeartStatus()
        setToolbarTitle()
        binding.mTextViewTitle.text = album?.title
        binding.mTextViewDesc.text = album?.desc
    }

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.hasExtra("delete")
            }
        }

    override fun onClick(v: View) {
        when (v) {
            binding.mTextViewSave -> {
                onSaveClick()
            }
            binding.mImageButtonHeart -> {
                onHeartClick()
            }
            binding.mImageButtonCheck -> {
                onDownloadMenuClick()
            }
            binding.mImageButtonPlay -> {
                // Playing is read from the controller's live state. A missing controller counts as
                // not playing, so the press starts playback.
                val playing = mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
                if (playing) {
                    pause()
                } else {
                    onPlayAllClick()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Falls back to 0 when arguments are missing.
        mixId = arguments?.getInt(getString(R.string.key_id), 0) ?: 0
        // Paired with unregister in onDestroy, so events are received across the whole fragment
        // life, not just while visible.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityMixDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * ASYNC delivers on a background thread, so the rows are updated back on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    fun onEvent(likeEvent: LikeEvent) {
        // When the fragment is detached, activity is null and the update is dropped.
        activity?.runOnUiThread { mAdapter.likeStatus(likeEvent.songId, likeEvent.isLiked) }
    }

    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        // Refreshes the rows whenever the service reports a new track.
        mAdapter.notifyItems()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home removes this fragment with slide animations, but the call still returns super's
        // result.
        if (item.itemId == android.R.id.home) {
            activity?.let {
                val transaction = it.supportFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                transaction.remove(this)
                transaction.commit()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPlaybackState(isPlaying: Boolean, isLoading: Boolean) {
        super.onPlaybackState(isPlaying, isLoading)
        // The play button mirrors the service state: a pause icon while playing, otherwise play.
        binding.mImageButtonPlay.setImageDrawable(if (isPlaying) ContextCompat.getDrawable(requireContext(), R.drawable.ic_pause_mix) else ContextCompat.getDrawable(requireContext(), R.drawable.ic_play_mix))
    }

    override fun onStart() {
        super.onStart()
        // Connects on every start and disconnects on every stop, so controller calls work only
        // while the fragment is visible.
        connectMusicService()
    }

    override fun onStop() {
        super.onStop()
        disconnectMusicService()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity).let {
            it.setSupportActionBar(binding.mToolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
            it.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(it, R.drawable.ic_round_arrow_back_24))

            // Each detail emission replaces album and reapplies the cover, heart, toolbar and
            // texts.
            viewModel.getMixDetail(mixId).observe(viewLifecycleOwner) { album ->

                this.album = album
                setViews()
            }

            viewModel.getMixSongs(mixId).observe(viewLifecycleOwner) { response ->
                val json = gson.toJson(response)
                jsonArray = JSONArray(json)
                mAdapter.submitList(response)
            }
            // The adapter is attached after the observers are set up, and submitList fills it when
            // the songs arrive.
            binding.mRecyclerView.adapter = mAdapter
            setOnClickListener()
        }
    }
}

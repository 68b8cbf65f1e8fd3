/*
 * Shows one album's details screen, loading the album and its song list from AlbumViewModel by the
 * id given to newInstance and keeping a JSON copy of that list for the media service and for
 * multi-selection. Header views, the like heart and the collapsing toolbar title are filled from
 * the album, while the song list goes to SongAdapter together with live download progress from
 * WorkManager. Playback goes through MediaFragment: the album queue is handed over on the first
 * play after each list change, then play, pause and playFromMediaId drive it. The music service is
 * connected in onStart and disconnected in onStop.
 */
package com.bravolio.mplus.music.album.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.work.WorkManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.activity.AlbumDetailsActivity
import com.bravolio.mplus.music.album.adapter.SongAdapter
import com.bravolio.mplus.music.album.util.NewAlbum
import com.bravolio.mplus.music.album.view_model.AlbumViewModel
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.ActivityAlbumDetailsBinding
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.extentions.cropTopBlur
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import android.support.v4.media.session.PlaybackStateCompat
import org.json.JSONArray

class AlbumDetailFragment : MediaFragment(), View.OnClickListener {
    private val viewModel: AlbumViewModel by viewModels()
    private val gson = Gson()
    /**
     * JSON form of the latest song list, sent to the media service as the queue and to
     * MultiSelectionActivity as the playlist.
     */
    private var jsonArray = JSONArray()
    private lateinit var binding: ActivityAlbumDetailsBinding
    private var album: NewAlbum? = null
    private var albumId = 0
    /**
     * True once the current jsonArray has been given to the media service; it is cleared whenever
     * a different song list arrives.
     */
    private var isFirstClick = false
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setHasOptionsMenu(true)
        // With no arguments or no stored id the album id is 0, and that value is still used for
        // every later query.
        albumId = arguments?.getInt(ID, 0) ?: 0
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ActivityAlbumDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = this.activity as AppCompatActivity
        activity.setSupportActionBar(binding.mToolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                activity, R.drawable.ic_round_arrow_back_24
            )
        )

        // mAdapter is built when the fragment is constructed, so it already exists when it is
        // attached here.
        binding.mRecyclerView.adapter = mAdapter
        viewModel.getAlbum(albumId).observe(viewLifecycleOwner) {
            album = it
            setViews()
        }

        // Songs are turned into JSON through Gson and compared as strings, so any change in order
        // or content counts as a new list. For example, a list going from 10 to 11 songs resets
        // isFirstClick, and the next play hands the new queue to the service.
        viewModel.getAlbumSongs(albumId).observe(viewLifecycleOwner) {
            val jsonStr = gson.toJson(it)
            val newArray = JSONArray(jsonStr)
            if (newArray.toString() != jsonArray.toString()) isFirstClick = false
            jsonArray = newArray
            mAdapter.submitList(it)

        }

        // Each work item tagged this way reports the song id, a status string and a progress
        // number. Items with no song id read as 0 and are skipped.
        WorkManager.getInstance(requireContext()).getWorkInfosByTagLiveData("MyEnqueueWorks")
            .observe(viewLifecycleOwner) { workInfos ->
                for (workInfo in workInfos) {
                    val songId = workInfo.progress.getInt("song_id", 0)
                    val status = workInfo.progress.getString("status") ?: ""
                    val progress = workInfo.progress.getInt("progress", 0)
                    if (songId != 0) mAdapter.downloadStatus(songId, status, progress)
                }
            }

        setOnClickListener()
        Analytic.getInstance().putLog("album_open", albumId.toString())
    }


    override fun onClick(view: View) {
        if (view == binding.mTextViewPlay) {
            // A null controller or state is never STATE_PLAYING, so with no connection the click
            // goes to playAllClicked.
            if (mMediaController?.playbackState?.state == PlaybackStateCompat.STATE_PLAYING) {
                pause()
            } else {
                playAllClicked()
            }
        } else if (view == binding.mImageButtonCheck) {
            onCheckAll()
        } else if (view == binding.mImageButtonHeart) {
            onHeartClicked()
        }
    }

    private fun playAllClicked() {
        // The album queue is handed to the media service only once per loaded song list. Later
        // clicks reuse it and just resume with play().
        if (!isFirstClick) {
            setMediaService(albumId, getString(R.string.key_album), jsonArray)
            setPlaylistName(album?.title)
            isFirstClick = true
        }

        play()
    }

    // Function for checking all song of show to perform any operation like download, delete etc.
    private fun onCheckAll() {
        // The album's current song list goes along as a JSON string, so the next screen works on
        // the same list shown here.
        val intent = Intent(context, MultiSelectionActivity::class.java)
        intent.apply {
            putExtra(getString(R.string.key_title), album?.title)
            putExtra(getString(R.string.key_id), albumId.toString())
            putExtra(getString(R.string.key_type), "album")
            putExtra(getString(R.string.key_playlist), jsonArray.toString())
        }
        // The launcher comes from a property initializer, which runs when the fragment is
        // constructed, before it is created, which registerForActivityResult requires.
        startActivityForResult.launch(intent)
        activity?.overridePendingTransition(
            R.anim.activity_open_enter_vertical, R.anim.activity_open_exit_vertical
        )
    }

    // Activity result listener
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null && intent.hasExtra("delete")) {
                }
            }
        }

    /**
     * The heart is redrawn at once from the unchanged state and again when the request emits.
     * isLiked flips only when the result is non-null, so a failed request leaves the old icon.
     */
    private fun onHeartClicked() {
        if (album?.status?.isLiked == true) {
            viewModel.unlikeAlbum(albumId).observe(viewLifecycleOwner) {
                if (it != null) album?.status?.isLiked = false
                setHeartStatus()
            }
        } else  viewModel.likeAlbum(albumId).observe(viewLifecycleOwner) {
            if (it != null) album?.status?.isLiked = true
            setHeartStatus()
        }
        setHeartStatus()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // In its own AlbumDetailsActivity the whole activity closes; hosted anywhere else,
                // only this fragment is removed with a slide animation.
                if (activity is AlbumDetailsActivity) {
                    activity?.finish()
                } else {
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
                        remove(this@AlbumDetailFragment)
                        commit()
                    }
                }


            }
            R.id.menuShare -> onShareClick()
        }
        // The parent's result is returned even when home or share was handled here.
        return super.onOptionsItemSelected(item)
    }

    private fun onShareClick() {
        // The subject is the artist name, the text is the album's web link and the chooser title
        // is the album title; any of these is null if the album has not loaded yet.
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, album?.artist?.name)
            putExtra(Intent.EXTRA_TEXT, album?.webLink)
        }
        startActivity(Intent.createChooser(shareIntent, album?.title))
    }

    override fun onStart() {
        super.onStart()
        connectMusicService()
    }

    override fun onStop() {
        super.onStop()
        disconnectMusicService()
    }

    override fun onPlaybackState(it: Boolean, isNextPlaying: Boolean) {
        super.onPlaybackState(it, isNextPlaying)
        context?.apply {
            // setCompoundDrawables draws nothing unless bounds are set, so each icon is given a 60
            // by 60 pixel box first.
            val drawablePlay = ContextCompat.getDrawable(this, R.drawable.ic_play_white_album).also {
                it?.setBounds(0, 0, 60, 60)
            }
            val drawablePause =ContextCompat.getDrawable(this, R.drawable.ic_pause_white_rounded).also {
                it?.setBounds(0, 0, 60, 60)
            }

            // True means playback is running, so the button shows pause; otherwise it shows play.
            if (it) {
                binding.mTextViewPlay.setCompoundDrawables(drawablePause, null, null, null)
            } else binding.mTextViewPlay.setCompoundDrawables(drawablePlay, null, null, null)
        }
    }

    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        // Rows are refreshed whenever the playing track's metadata changes.
        mAdapter.notifyItems()
    }

    // Setting all the view
    private fun setViews() {
        setToolbarTitle()
        setHeartStatus()
        // In the light theme the blurred cover and gradient behind the header are hidden.
        if (!AppPreference.getInstance().isDarkTheme()) {
            binding.mImageViewBlur.visibility = View.INVISIBLE
            binding.mImageViewGradient.visibility = View.INVISIBLE
        }

        binding.mImageViewCover.setImage(album?.cover)
        binding.mImageViewBlur.cropTopBlur(
            album?.cover, binding.mImageViewBlur.width, binding.mImageViewBlur.height
        )
        binding.mTextViewTitle.text = album?.title
        binding.mTextViewArtist.text = album?.artist?.name
        // Runs on every album emission, so the header also updates when the album data changes
        // later.
        binding.mTextViewDesc.setString(album?.desc)

    }

    // Function for Heart button changing red heart if liked
    private fun setHeartStatus() {
        // Returns early when the fragment is detached, since the drawables need a context.
        val conxtext = context ?: return
        if (album?.status?.isLiked == true) {
            binding.mImageButtonHeart.setImageDrawable(
                ContextCompat.getDrawable(
                    conxtext, R.drawable.ic_heart_red
                )
            )
        } else {
            binding.mImageButtonHeart.setImageDrawable(
                ContextCompat.getDrawable(
                    conxtext, R.drawable.ic_heart_26dp
                )
            )
        }
    }

    // Setting up the click listener on different view
    private fun setOnClickListener() {
        binding.mTextViewPlay.setOnClickListener(this)
        binding.mImageButtonCheck.setOnClickListener(this)
        binding.mImageButtonHeart.setOnClickListener(this)
    }

    // Playing Button click listener at the Specific position
    private fun onPlayClick(position: Int, mediaId: String) {
        // Tapping position 0 before the queue is set starts the fresh queue with play(). Every
        // other case makes sure the queue is set, then jumps to the tapped song by media id.
        if (position == 0 && !isFirstClick) {
            setMediaService(albumId, getString(R.string.key_album), jsonArray)
            setPlaylistName(album?.title)
            play()
            isFirstClick = true
        } else {
            if (!isFirstClick) {
                setMediaService(albumId, getString(R.string.key_album), jsonArray)
                setPlaylistName(album?.title)
                isFirstClick = true
            }
            playFromMediaId(mediaId)
        }

    }

    // Toolbar Title change on Scrolling
    private fun setToolbarTitle() {
        val conxtext = context ?: return
        // A new listener is added each time setViews runs, and the work is posted so it runs after
        // the current layout pass.
        binding.mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            binding.mAppBarLayout.post {
                val scrollRange = appBarLayout.totalScrollRange
                // The offset is negative while scrolling up and equals minus the scroll range when
                // fully collapsed. For example, a range of 400 and an offset of -400 give 0, so
                // the album title shows; -150 gives 250, so the title becomes a single space.
                if (scrollRange + offset == 0) {
                    binding.mCollapsingToolbarLayout.title = album?.title
                    if (!AppPreference.getInstance().isDarkTheme()) {
                        binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(
                            ContextCompat.getColor(
                                conxtext, R.color.color_black
                            )
                        )
                    }
                } else {
                    binding.mCollapsingToolbarLayout.title = " "
                    if (AppPreference.getInstance().isDarkTheme()) {
                        binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(
                            ContextCompat.getColor(
                                conxtext, R.color.color_white
                            )
                        )
                    }
                }
            }
        })
    }

    // Passing the SONG UUID to the Song Bottom sheet to the Show the options like Download, Delete
    // Only if the user's subscription is active, otherwise the subscribe screen is opened
    private fun onSongOption(song: NewSong) {
        // Without an active subscription the subscribe deep link opens and no bottom sheet is
        // shown.
        if (!UserPreference.getInstance().isSubscriptionActive) {
            onLaunchDeepLink("mmusic://q?view=subscribe")
            return
        }

        val arg = Bundle().apply {
            putString(getString(R.string.key_song), song.uuid)
            putString(getString(R.string.key_id), albumId.toString())
            putString(getString(R.string.key_activity), "album")
            // The sheet is told whether the network is up when it opens, along with the song uuid,
            // the album id as a string and the source "album".
            putBoolean(getString(R.string.key_internet), isNetworkAvailable())
        }
        SongBottomSheet.newInstance(arg).show(childFragmentManager, "SongOptionBottomSheet")
    }

    private val mAdapter = SongAdapter(object : SongAdapter.OnListener {
        override fun onOptionClicked(song: NewSong) {
            onSongOption(song)
        }

        override fun onPlayClicked(song: NewSong, mediaId: Int) {
            // The adapter's integer argument is passed on as the position, and the song uuid as
            // the media id.
            onPlayClick(mediaId, song.uuid)
        }
    })

    companion object {
        // Argument key shared by newInstance when writing the album id and onCreate when reading
        // it.
        private const val ID = "id"

        fun newInstance(id: Int): AlbumDetailFragment {
            val fragment = AlbumDetailFragment()
            val args = Bundle()
            args.putInt(ID, id)
            fragment.arguments = args
            return fragment
        }

    }
}

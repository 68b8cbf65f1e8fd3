/*
 * Shows one playlist, picked by a UUID from the fragment arguments: a collapsing header with
 * cover, title, publisher and like count, a song list from the view model, and download progress
 * from WorkManager. Header clicks go through onClick and row clicks through the adapter listener,
 * and they fan out to like, play, download, edit, save and share actions. Most of these actions
 * read the playlistTable field, which stays null until the playlist LiveData first emits. The
 * first play action hands the adapter's whole list to the media service once, and isFirstClick
 * records that this has happened. onCreate must assign playlistUUID before the lazily built view
 * model is first touched, and the EventBus registration lives only between onStart and onStop.
 */
package com.bravolio.mplus.music.playlist.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.bravolio.mplus.music.InjectorUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.database.MusicDatabaseEvent
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.FragmentPlaylistBinding
import com.bravolio.mplus.music.download.MultiSelectionActivity
import com.bravolio.mplus.music.playlist.PlaylistEditActivity
import com.bravolio.mplus.music.playlist.adapter.PlaylistSongAdapter
import com.bravolio.mplus.music.playlist.view_model.PlaylistDetailViewModel
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.events.Report
import com.bravolio.mplus.music.util.extentions.cropTop
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.UserPreference
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONArray

/**
 * Acts as the click listener for the header controls and as the adapter's listener for per-row
 * play and option taps.
 */
class PlaylistDetailFragment : MediaFragment(), View.OnClickListener,
    PlaylistSongAdapter.OnListener {
    private lateinit var binding: FragmentPlaylistBinding
    /**
     * The factory reads playlistUUID only when the view model is first accessed, which happens
     * after onCreate has filled it in.
     */
    private val viewModel: PlaylistDetailViewModel by viewModels {
        InjectorUtil.providePlaylistDetailViewModel(playlistUUID)
    }
    /**
     * Stays false until a play action has given the current song list to the media service.
     * Nothing in this fragment sets it back, so later plays reuse that queue.
     */
    private var isFirstClick = false
    /**
     * Holds the last playlist delivered by playlistRequest, or the updated one returned by
     * sharing. It is read null-safely by every action, since a tap can arrive before loading
     * finishes.
     */
    private var playlistTable: PlaylistTable? = null
    /**
     * Stays empty when the arguments carry no id under the key that onCreate reads.
     */
    private var playlistUUID = ""
    private val gson = Gson()
    /**
     * The adapter's currentList is the single source for the song list used by play, save, share
     * and download.
     */
    private val mAdapter = PlaylistSongAdapter(this)
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires, and
     * shared by the download and edit screens. A RESULT_OK whose data carries playlist_delete
     * closes this screen.
     */
    private val startActivityForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    if (result.data?.hasExtra("delete") == true) {

                    } else if (result.data?.hasExtra("playlist_delete") == true) {
                        fragmentFinish()
                    }
                }
            }
        }

    /**
     * Collects database events in the view lifecycle scope, so collection stops when the view is
     * destroyed and restarts on each onViewCreated call.
     */
    private fun databaseEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.databaseEvent.collect {
                when (it) {
                    is MusicDatabaseEvent.PlaylistSaved -> {
                        // Any id of zero or more counts as a saved playlist; for example, 0 shows
                        // the success dialog and -1 shows the warning.
                        if (it.id > -1) {
                            val message = getString(R.string.successfully_saved)
                            val label = getString(R.string.close)
                            onSuccessDialog(message, label, true)
                        } else {
                            val label = getString(R.string.close)
                            onWarningDialog("playlist save failed", label, true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Removes this fragment with a slide-out animation. It does nothing if the fragment is no
     * longer attached to an activity.
     */
    private fun fragmentFinish() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right)
            remove(this@PlaylistDetailFragment)
            commit()
        }
    }

    /**
     * Only subscribers reach the multi-selection screen. They pass it the playlist name and the
     * current song list serialized to JSON by Gson, and everyone else is sent to the subscribe
     * deep link.
     */
    private fun onDownloadMenuClick() {
        if (UserPreference.getInstance().isSubscriptionActive) {
            val intent = Intent(context, MultiSelectionActivity::class.java)
            intent.putExtra(getString(R.string.key_title), playlistTable?.name)
            intent.putExtra(getString(R.string.key_playlist), gson.toJson(mAdapter.currentList))
            startActivityForResult.launch(intent)
            activity?.overridePendingTransition(
                R.anim.activity_open_enter_vertical,
                R.anim.activity_open_exit_vertical
            )
        } else {
            onLaunchDeepLink("mmusic://q?view=subscribe")
        }
    }

    /**
     * Chooses unlike or like from the cached is_liked flag, then copies the count returned by the
     * server into both the cached status and the header.
     */
    private fun onHeartClick() {
        if (playlistTable?.playlistStatus?.is_liked == true) {
            viewModel.unlikePlaylistRequest().observe(viewLifecycleOwner) {
                playlistTable?.playlistStatus?.apply {
                    is_liked = false
                    likesCount = it?.count
                }

                binding.mImageButtonHeart.isSelected = false
                binding.mTextViewLikeCount.text = it?.count.toString()
            }
        } else {
            viewModel.likePlaylistRequest().observe(viewLifecycleOwner) {
                playlistTable?.playlistStatus?.apply {
                    is_liked = true
                    likesCount = it?.count
                }
                binding.mImageButtonHeart.isSelected = true
                binding.mTextViewLikeCount.text = it?.count.toString()
            }
        }
    }

    /**
     * Serializes the current list to JSON and wraps it in a JSONArray for the service. The queue
     * is set up only on the first play, and play() runs on every tap, so later taps resume the
     * existing queue.
     */
    private fun onPlayClick() {
        val json = gson.toJson(mAdapter.currentList)
        val songsIDs = JSONArray(json)
        if (!isFirstClick) {
            setMediaService(
                playlistTable?.id,
                getString(R.string.key_playlist),
                songsIDs
            )
            setPlaylistName(playlistTable?.name)
            isFirstClick = true
        }
        play()
    }

    private fun onSaveClick() {
        viewModel.savePlaylist(mAdapter.currentList, playlistTable)
    }

    /**
     * Asks the view model to create a share link only when the cached playlist has none. The
     * returned playlist replaces the cached one, so the next share skips the request and uses its
     * link.
     */
    private fun onShareClick() {
        if (playlistTable?.webLink.isNullOrBlank()) {
            viewModel.sharePlaylist(mAdapter.currentList, playlistTable)
                .observe(viewLifecycleOwner) {
                    playlistTable = it
                    shareIntent(it?.webLink)
                }
        } else {
            shareIntent(playlistTable?.webLink)
        }
    }

    /**
     * mTextViewPerson is registered here too, but onClick has no branch for it.
     */
    private fun setOnClickListener() {
        binding.apply {
            mTextViewPlay.setOnClickListener(this@PlaylistDetailFragment)
            mTextViewPerson.setOnClickListener(this@PlaylistDetailFragment)
            mImageButtonCheck.setOnClickListener(this@PlaylistDetailFragment)
            mImageButtonHeart.setOnClickListener(this@PlaylistDetailFragment)
            mTextViewSave.setOnClickListener(this@PlaylistDetailFragment)
            mTextViewEditMix.setOnClickListener(this@PlaylistDetailFragment)
        }
    }

    /**
     * Blanks both titles so nothing shows over the expanded cover. The offset listener then brings
     * the name back only when the app bar is fully collapsed.
     */
    private fun setToolbarTitle() {
        activity?.let {
            val activity = it as AppCompatActivity
            val supportActionBar = activity.supportActionBar
            supportActionBar?.title = " "
            binding.mCollapsingToolbarLayout.title = " "
            context?.let {
                binding.mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar: AppBarLayout, verticalOffset: Int ->
                    binding.mAppBarLayout.post {
                        // The offset is 0 when fully expanded and -totalScrollRange when fully
                        // collapsed. With a range of 400, an offset of -400 gives 0, and the
                        // collapsed branch runs; an offset of -150 gives 250, and the title is
                        // blanked again.
                        val scrollRange =
                            verticalOffset + appBar.totalScrollRange
                        if (scrollRange == 0) {
                            binding.mCollapsingToolbarLayout.title = playlistTable?.name
                            supportActionBar?.setHomeAsUpIndicator(
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_round_arrow_back_24
                                )
                            )
                            // When collapsed, the title and arrow colours follow the app theme.
                            // When not collapsed, they stay white over the cover.
                            if (AppPreference.getInstance().isDarkTheme()) {
                                binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.color_white
                                    )
                                )
                                supportActionBar?.setHomeAsUpIndicator(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.ic_round_arrow_back_24_white
                                    )
                                )
                            } else {
                                binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.color_black
                                    )
                                )
                                supportActionBar?.setHomeAsUpIndicator(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.ic_round_arrow_back_24_black
                                    )
                                )
                            }
                        } else {
                            binding.mCollapsingToolbarLayout.title = " "
                            binding.mCollapsingToolbarLayout.setCollapsedTitleTextColor(
                                ContextCompat.getColor(
                                    it,
                                    R.color.color_white
                                )
                            )
                            supportActionBar?.setHomeAsUpIndicator(
                                ContextCompat.getDrawable(
                                    it,
                                    R.drawable.ic_round_arrow_back_24_white
                                )
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * Builds a plain-text send intent whose subject is the playlist name and whose text is the
     * link. The chooser is titled with the same name.
     */
    private fun shareIntent(webLink: String?) {
        val call = Intent(Intent.ACTION_SEND)
        call.type = "text/plain"
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        call.putExtra(Intent.EXTRA_SUBJECT, playlistTable?.name)
        call.putExtra(Intent.EXTRA_TEXT, webLink)
        startActivity(Intent.createChooser(call, playlistTable?.name))
    }

    /**
     * Matches the clicked view by identity against the binding's views, so only views with a
     * branch here trigger an action.
     */
    override fun onClick(view: View?) {
        when {
            view === binding.mImageButtonHeart -> {
                onHeartClick()
            }
            view === binding.mTextViewPlay -> {
                onPlayClick()
            }
            view === binding.mImageButtonCheck -> {
                onDownloadMenuClick()
            }
            view === binding.mTextViewEditMix -> {
                // Edit takes the same launcher as download, so an edit screen that reports
                // playlist_delete also closes this fragment.
                val intent = Intent(requireContext(), PlaylistEditActivity::class.java)
                intent.putExtra(
                    "uuid",
                    playlistUUID
                )
                startActivityForResult.launch(intent)
            }
            view === binding.mTextViewSave -> {
                onSaveClick()
            }
        }
    }

    /**
     * Turns on the options menu and binds the music service once per fragment instance. It reads
     * the UUID here, before any view model access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        connectMusicService()
        playlistUUID = arguments?.getString(getString(R.string.key_id)) ?: ""
    }

    /**
     * Puts a padded TextView in place of the category menu item. Its text comes from
     * playlistActivity, which the playlist observer in onViewCreated fills in.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_mix, menu)
        val menuItem = menu.findItem(R.id.menuCategory)
        context?.let {
            val paddingV = it.resources.getDimensionPixelSize(R.dimen.margin_10dp)
            val paddingH = it.resources.getDimensionPixelSize(R.dimen.margin_12dp)
            val textView = TextView(it)
            textView.setPadding(paddingH, paddingV, paddingH, paddingV)
            textView.background =
                ContextCompat.getDrawable(it, R.drawable.background_option_menu_transparent)
            textView.textSize = it.resources.getDimension(R.dimen.text_size_4sp)

            // A blank or missing title leaves the previous text in place instead of clearing it.
            viewModel.playlistActivity.observe(viewLifecycleOwner) { item ->
                if (!item?.title.isNullOrBlank()) {
                    textView.text = item?.title
                }
            }
            menuItem.actionView = textView
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlaylistBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pairs with connectMusicService in onCreate, so the binding lasts the whole fragment life
     * rather than the view's.
     */
    override fun onDestroy() {
        super.onDestroy()
        disconnectMusicService()
    }

    /**
     * Called by EventBus with error reports posted anywhere in the app, but only between onStart
     * and onStop, while this fragment is registered.
     */
    @Subscribe
    fun onError(report: Report) {
        onWarningDialog(
            report.message,
            getString(R.string.close),
            true
        )
    }

    /**
     * Rebinds every row whenever the playing track changes, because the adapter is not told which
     * row changed.
     */
    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * For subscribers, opens the song options sheet with the song UUID, the source tag playlist,
     * this playlist's UUID and the current network state. Everyone else gets the subscribe deep
     * link.
     */
    override fun onOptionClick(song: NewSong) {
        if (UserPreference.getInstance().isSubscriptionActive) {
            val bundle = Bundle()
            bundle.putString(getString(R.string.key_song), song.uuid)
            bundle.putString(getString(R.string.key_activity), "playlist")
            bundle.putString(getString(R.string.key_id), playlistUUID)
            bundle.putBoolean(getString(R.string.key_internet), isNetworkAvailable())
            SongBottomSheet.newInstance(bundle)
                .show(childFragmentManager, "SongOptionBottomSheet")
        } else {
            onLaunchDeepLink("mmusic://q?view=subscribe")
        }
    }

    /**
     * Home closes the fragment. Share runs only with a network connection; otherwise it shows a
     * toast and returns false, marking the item as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                fragmentFinish()
            }

            R.id.menuShare -> {
                if (isNetworkAvailable()) {
                    onShareClick()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.please_check_internet_connection),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return false
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Tapping the first row before any play sets up the queue and starts from the beginning. Any
     * other tap makes sure the queue exists and then jumps to that song by UUID. For example, a
     * first tap on row 3 loads the queue and plays that song's UUID, and a later tap on row 0 also
     * plays by UUID.
     */
    override fun onSongPlayClick(song: NewSong, position: Int) {
        val json = gson.toJson(mAdapter.currentList)
        val songsIDs = JSONArray(json)
        if (position == 0 && !isFirstClick) {
            setMediaService(
                playlistTable?.id,
                getString(R.string.key_playlist),
                songsIDs
            )
            setPlaylistName(playlistTable?.name)
            play()
            isFirstClick = true
        } else {
            if (!isFirstClick) {
                setMediaService(
                    playlistTable?.id,
                    getString(R.string.key_playlist),
                    songsIDs
                )
                setPlaylistName(playlistTable?.name)
                isFirstClick = true
            }
            playFromMediaId(song.uuid)
        }
    }


    /**
     * Registration is tied to the started state, so error reports arriving while the fragment is
     * stopped are not delivered to it.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Makes the layout's toolbar the activity's action bar with a back arrow. Then it wires the
     * data observers, and only after them the toolbar title and the click listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as AppCompatActivity
        activity.setSupportActionBar(binding.mToolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setHomeAsUpIndicator(
            ContextCompat.getDrawable(
                activity,
                R.drawable.ic_round_arrow_back_24
            )
        )

        // Each emission replaces the cached playlist, passes its activity to the menu's LiveData
        // and redraws the whole header.
        viewModel.playlistRequest.observe(viewLifecycleOwner) {
            playlistTable = it
            viewModel.playlistActivity.value = it?.playlistActivity
            binding.mRecyclerView.adapter = mAdapter

            binding.mTextViewTitle.setString(playlistTable?.name)
            binding.mTextViewPerson.setString(playlistTable?.playlistPublisher?.name)
            binding.mImageViewCover.cropTop(
                playlistTable?.cover,
                binding.mImageViewCover.width,
                binding.mImageViewCover.height
            )
            binding.mImageButtonHeart.isSelected = playlistTable?.playlistStatus?.is_liked == true
            binding.mTextViewLikeCount.setString("${playlistTable?.playlistStatus?.likesCount}")

            // The owner of the playlist sees Edit and anyone else sees Save. This code only ever
            // makes these views visible and never hides them again.
            val personalId = playlistTable?.playlistPublisher?.personalId
            if (personalId == UserPreference.getInstance().personalId) {
                binding.mTextViewEditMix.visibility = View.VISIBLE
            } else {
                binding.mTextViewSave.visibility = View.VISIBLE
            }
        }

        viewModel.playlistSongsRequest.observe(viewLifecycleOwner) {
            mAdapter.submitList(it)
        }

        // Watches every job tagged MyEnqueueWorks and forwards song id, status and progress from
        // each job's output data to the adapter.
        WorkManager.getInstance(requireContext())
            .getWorkInfosByTagLiveData("MyEnqueueWorks")
            .observe(viewLifecycleOwner) { workInfos ->
                for (workInfo in workInfos) {
                    val songId = workInfo.outputData.getInt("song_id", 0)
                    val state = workInfo.outputData.getString("status") ?: ""
                    val progress = workInfo.outputData.getInt("progress", 0)
                    // Output without a song_id reads as 0 and is skipped. A missing status becomes
                    // an empty string, and a missing progress becomes 0.
                    if (songId != 0) {
                        mAdapter.downloadStatus(songId, state, progress)
                    }
                }
            }
        databaseEvent()
        setToolbarTitle()
        setOnClickListener()
    }

    companion object {
        private const val ID = "id"

        /**
         * Builds the fragment with the UUID stored in its arguments bundle under the ID key.
         */
        fun newInstance(playlistUUID: String): PlaylistDetailFragment {
            val fragment = PlaylistDetailFragment()
            val bundle = Bundle()
            bundle.putString(ID, playlistUUID)
            fragment.arguments = bundle
            return fragment
        }
    }
}

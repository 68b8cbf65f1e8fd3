/*
 * Shows the combined search page, with songs, albums and artists for one query in separate lists
 * and headers that open a result screen for each type. The query comes from the arguments and is
 * searched when the view is created. It is replaced whenever an OnSearch event is posted on the
 * default EventBus, which the fragment joins in onCreate and leaves in onDestroy.
 * SearchHomeViewModel emits a single result that is split across the three adapters. Song taps
 * open PlayerActivity, option taps open a bottom sheet only for subscribers, and the music service
 * connection follows onStart and onStop.
 */
package com.bravolio.mplus.music.search.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.FragmentSearchHomeBinding
import com.bravolio.mplus.music.mix.adapter.MixedSongAdapter
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.search.home.view_model.SearchHomeViewModel
import com.bravolio.mplus.music.search.util.OnFragment
import com.bravolio.mplus.music.search.util.OnSearch
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchHomeFragment : MediaFragment(), View.OnClickListener, MixedSongAdapter.OnListener {

    companion object {
        /**
         * The query is expected under key_query in args. If it is missing, the page searches an
         * empty string.
         */
        fun newInstance(args: Bundle): SearchHomeFragment {
            val fragment = SearchHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Null until onCreateView runs. getBinding throws if it is called earlier.
     */
    private var fragmentView: FragmentSearchHomeBinding? = null
    private val viewModel by viewModels<SearchHomeViewModel>()
    /**
     * Created along with the fragment, so it outlives each view. This fragment receives its onPlay
     * and onOption callbacks.
     */
    private val songsAdapter = MixedSongAdapter(this)

    private fun getBinding() = fragmentView!!

    /**
     * The latest query. It is read by the header clicks and replaced by onSearch.
     */
    private var mQuery = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime rather than only while visible, so OnSearch
        // events still update the query while the view is stopped.
        EventBus.getDefault().register(this)
        mQuery = arguments?.getString(getString(R.string.key_query)) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentView = FragmentSearchHomeBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment comes back from the back stack.
        viewModel.doSearch(mQuery)
        val albumAdapter = HomeAlbumsAdapter(requireContext(), listener = { mDeepLink ->
            onLaunchDeepLink(mDeepLink)
        })
        val artistAdapter = HomeArtistAdapter(requireContext(), listener = { mDeepLink ->
            onLaunchDeepLink(mDeepLink)
        })
        getBinding().apply {
            mTextViewSongs.setOnClickListener(this@SearchHomeFragment)
            mTextViewAlbums.setOnClickListener(this@SearchHomeFragment)
            mTextViewArtists.setOnClickListener(this@SearchHomeFragment)

            songRecycler.adapter = songsAdapter
            albumsRecycler.adapter = albumAdapter
            artistRecycler.adapter = artistAdapter

            // Bound to viewLifecycleOwner so the observer ends with the view. A null result clears
            // all three lists.
            viewModel.getSearchResult.observe(viewLifecycleOwner) {
                songsAdapter.submitList(it?.songs)
                albumAdapter.submitList(it?.albums)
                artistAdapter.submitList(it?.artists)
            }

            Analytic.getInstance().putLog("search", null, "home")
        }
    }

    override fun onClick(view: View?) {
        getBinding().apply {
            // Views are compared by equality, so clicks from any other view fall through and do
            // nothing.
            when (view) {
                // Each header passes its type name and the current query to OnFragment.
                mTextViewSongs -> OnFragment("song", mQuery).subscribe()
                mTextViewAlbums -> OnFragment("album", mQuery).subscribe()
                mTextViewArtists -> OnFragment("artist", mQuery).subscribe()
            }
        }
    }

    /**
     * With the default thread mode, EventBus delivers this on the poster's thread.
     */
    @Subscribe
    fun onSearch(event: OnSearch) {
        // A null query becomes an empty string, which matches the default used in onCreate.
        mQuery = event.query ?: ""
        viewModel.doSearch(mQuery)
    }

    override fun onOption(song: NewSong) {
        // Users without an active subscription are sent to the subscribe deep link instead of the
        // sheet.
        if (!UserPreference.getInstance().isSubscriptionActive) {
            onLaunchDeepLink("mmusic://q?view=subscribe")
            return
        }
        SongBottomSheet.newInstance(Bundle().also { bundle ->
            bundle.putString(getString(R.string.key_song), song.uuid)
            bundle.putString(getString(R.string.key_activity), "search")
            // Network availability is checked once, at the moment of the tap.
            bundle.putBoolean(getString(R.string.key_internet), isNetworkAvailable())
        }).show(childFragmentManager, "SongOptionBottomSheet")
    }

    override fun onPlay(song: NewSong, position: Int) {
        startActivity(Intent(requireContext(), PlayerActivity::class.java).also {
            it.putExtra(getString(R.string.key_song_uuid), song.uuid)
            it.putExtra("from", "search_song")
        })
        // Called right after startActivity so that the player slides up while this screen stays in
        // place.
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        // Refreshes the song rows whenever the playing media changes.
        songsAdapter.notifyItems()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun onStart() {
        super.onStart()
        // Connects here and disconnects in onStop, so the service is bound only while the fragment
        // is started.
        connectMusicService()
    }

    override fun onStop() {
        super.onStop()
        disconnectMusicService()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the bus no longer holds a reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}

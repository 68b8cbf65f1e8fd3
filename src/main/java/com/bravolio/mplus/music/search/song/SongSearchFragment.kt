/*
 * Shows paged song results for a search query and reruns the search when a new query arrives. The
 * first query comes from the "q" argument; later ones arrive as OnSearch events on the EventBus.
 * Each query goes to SongSearchViewModel.searchSong, whose songsResult LiveData feeds PagingData
 * into the adapter, and the adapter calls back onPlay and onOption for row taps. The fragment is
 * registered on the EventBus from onCreate to onDestroy, so it takes queries even while its view
 * is gone. The music service is connected in onStart and disconnected in onStop.
 */
package com.bravolio.mplus.music.search.song

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.base.MediaFragment
import com.bravolio.mplus.music.databinding.FragmentSongBinding
import com.bravolio.mplus.music.player.ui.PlayerActivity
import com.bravolio.mplus.music.search.song.adapter.SongSearchAdapter
import com.bravolio.mplus.music.search.song.view_model.SongSearchViewModel
import com.bravolio.mplus.music.search.util.OnSearch
import com.bravolio.mplus.music.search.util.SearchLoadStateAdapter
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.song.bottom_sheet.SongBottomSheet
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import com.bravolio.mplus.music.util.preferences.UserPreference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Song results of the search, paged; a tap plays the song, the option icon opens its sheet. */
class SongSearchFragment : MediaFragment(), SongSearchAdapter.OnListener {

    private var mQuery = ""
    private val viewModel: SongSearchViewModel by viewModels()
    /**
     * The adapter belongs to the fragment, not to one view, so it outlives onDestroyView and is
     * reattached to each new RecyclerView.
     */
    private val adapter = SongSearchAdapter(this)

    private var _binding: FragmentSongBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mQuery = arguments?.getString("q") ?: ""
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSongBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a view is created, using the latest query, so a view rebuilt from the
        // back stack searches mQuery again.
        viewModel.searchSong(mQuery)
        binding.mRecyclerViewSong.adapter = adapter.withLoadStateFooter(SearchLoadStateAdapter())
        viewModel.songsResult.observe(viewLifecycleOwner) {
            // Submits against the view's lifecycle, so paging for a destroyed view stops with it.
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }
        adapter.addLoadStateListener { loadState ->
            val binding = _binding ?: return@addLoadStateListener
            // Only the refresh state is used. Loading shows the spinner and hides the list,
            // NotLoading does the reverse, and Error hides both and shows a toast.
            binding.mProgressBar.isVisible = loadState.refresh is LoadState.Loading
            binding.mRecyclerViewSong.isVisible = loadState.refresh is LoadState.NotLoading
            if (loadState.refresh is LoadState.Error) {
                Toast.makeText(requireContext(), "Error!", Toast.LENGTH_SHORT).show()
            }
        }
        Analytic.getInstance().putLog("search", null, "song")
    }

    @Subscribe
    fun onSearch(event: OnSearch) {
        // A null query becomes an empty string before it is searched.
        mQuery = event.query ?: ""
        viewModel.searchSong(mQuery)
    }

    override fun onPlay(song: NewSong, position: Int) {
        startActivity(Intent(requireContext(), PlayerActivity::class.java).also {
            it.putExtra(getString(R.string.key_song_uuid), song.uuid)
            it.putExtra(getString(R.string.key_from), "search_song")
        })
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    override fun onOption(song: NewSong) {
        // Users without an active subscription get the subscribe deep link instead of the song
        // sheet.
        if (!UserPreference.getInstance().isSubscriptionActive) {
            onLaunchDeepLink("mmusic://q?view=subscribe")
            return
        }
        SongBottomSheet.newInstance(Bundle().also { bundle ->
            bundle.putString(getString(R.string.key_song), song.uuid)
            bundle.putString(getString(R.string.key_activity), "search")
            // The sheet gets a snapshot of the network state taken when it opens.
            bundle.putBoolean(getString(R.string.key_internet), isNetworkAvailable())
        }).show(childFragmentManager, "SongOptionBottomSheet")
    }

    override fun onMediaMetaChanged(song: Song) {
        super.onMediaMetaChanged(song)
        // Rebinding every row recomputes each title's playing highlight against the new track.
        adapter.notifyDataSetChanged()
    }

    override fun onStart() {
        super.onStart()
        connectMusicService()
    }

    override fun onStop() {
        super.onStop()
        disconnectMusicService()
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        fun newInstance(args: Bundle): SongSearchFragment {
            val fragment = SongSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

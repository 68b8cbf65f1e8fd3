/*
 * Shows album search results in a paged list. The query comes from the "q" argument at creation
 * and is replaced by each OnSearch event posted on the default EventBus, and both paths ask the
 * view model to search. The view model's albumsResult is fed into an AlbumSearchAdapter wrapped
 * with a load-state footer. A load-state listener switches between the progress bar and the list
 * and shows a toast when a refresh fails. The binding lives only from onCreateView to
 * onDestroyView, while the EventBus registration spans onCreate to onDestroy.
 */
package com.bravolio.mplus.music.search.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState
import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentAlbumBinding
import com.bravolio.mplus.music.search.album.adapter.AlbumSearchAdapter
import com.bravolio.mplus.music.search.album.view_model.AlbumsSearchViewModel
import com.bravolio.mplus.music.search.util.OnSearch
import com.bravolio.mplus.music.search.util.SearchLoadStateAdapter
import com.bravolio.mplus.music.util.extentions.hideKeyboard
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AlbumSearchFragment : BaseFragment() {
    private val viewModel: AlbumsSearchViewModel by viewModels()
    /**
     * Last query searched; it is empty when the argument is missing or an event carries a null
     * query.
     */
    private var mQuery: String = ""

    private var _fragmentAlbumBinding: FragmentAlbumBinding? = null
    /**
     * Non-null accessor that throws if used outside the onCreateView–onDestroyView window.
     */
    private val binding get() = _fragmentAlbumBinding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mQuery = arguments?.getString("q") ?: ""
        // Registering in onCreate rather than with the view means OnSearch events also reach the
        // fragment while its view is not created.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _fragmentAlbumBinding = FragmentAlbumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be collected; the fragment instance can outlive it on
        // the back stack.
        _fragmentAlbumBinding = null
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(this)
    }

    /**
     * EventBus calls this for every posted OnSearch while the fragment is registered; it touches
     * only the view model, not the binding.
     */
    @Subscribe
    fun onSearch(event: OnSearch) {
        mQuery = event.query ?: ""
        viewModel.searchAlbums(mQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view repeats the search with the current mQuery, so returning from the back
        // stack shows the latest query rather than the original argument.
        viewModel.searchAlbums(mQuery)
        val adapter = AlbumSearchAdapter { deepLink ->
            onLaunchDeepLink(deepLink)
        }
        binding.mRecyclerViewAlbum.adapter = adapter.withLoadStateFooter(SearchLoadStateAdapter())
        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, and
        // submitData is tied to the same lifecycle.
        viewModel.albumsResult.observe(viewLifecycleOwner) {
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        adapter.addLoadStateListener { loadState ->
            binding.mProgressBar.isVisible = loadState.refresh is LoadState.Loading
            binding.mRecyclerViewAlbum.isVisible = loadState.refresh is LoadState.NotLoading
            if (loadState.refresh is LoadState.Error) {
                Toast.makeText(
                    requireContext(),
                    "Error!",
                    Toast.LENGTH_SHORT
                ).show()
                binding.mProgressBar.isGone = true
            }
        }
        Analytic.getInstance().putLog("search", null, "album")
    }

    companion object {
        fun newInstance(args: Bundle): AlbumSearchFragment {
            val fragment = AlbumSearchFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

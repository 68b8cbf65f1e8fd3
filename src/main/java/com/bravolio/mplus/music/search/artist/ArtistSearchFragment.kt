/*
 * Shows paged artist search results for a query taken first from the "q" argument and later from
 * OnSearch events on the default EventBus. Each query goes to the view model, whose LiveData feeds
 * a paging adapter with a load-state footer. A load-state listener switches between the progress
 * bar and the list, and shows a toast when a refresh fails. The bus stays registered from onCreate
 * to onDestroy, so events also arrive while the fragment has no view.
 */
package com.bravolio.mplus.music.search.artist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.paging.LoadState

import org.greenrobot.eventbus.EventBus

import com.bravolio.mplus.music.analytic.Analytic
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentArtistBinding
import com.bravolio.mplus.music.search.artist.adapter.ArtistSearchAdapter
import com.bravolio.mplus.music.search.artist.view_model.ArtistSearchViewModel
import com.bravolio.mplus.music.search.util.OnSearch
import com.bravolio.mplus.music.search.util.SearchLoadStateAdapter
import com.bravolio.mplus.music.util.extentions.hideKeyboard

import org.greenrobot.eventbus.Subscribe

class ArtistSearchFragment : BaseFragment() {
    private var fragmentArtistBinding : FragmentArtistBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because the backing field is null.
     */
    private val binding get() = fragmentArtistBinding!!

    private val viewModel : ArtistSearchViewModel by viewModels()
    /**
     * Latest query, kept so that a recreated view searches again for the same text.
     */
    private var mQuery = ""

    companion object {
        fun newInstance(bundle: Bundle): ArtistSearchFragment {
            val fragment = ArtistSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mQuery = it.getString("q") ?: ""
        }
        // OnSearch handling only touches the view model, so events arriving while the view is
        // destroyed do not reach the null binding.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentArtistBinding = FragmentArtistBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentArtistBinding = null
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(this)
    }

    @Subscribe
    fun onSearch(event: OnSearch) {
        // A null query is searched as an empty string.
        mQuery = event.query ?: ""
        viewModel.searchSong(mQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sends the stored query each time the view is created, since OnSearch only covers later
        // changes.
        viewModel.searchSong(mQuery)

        val adapter = ArtistSearchAdapter {
            onLaunchDeepLink(it)
        }

        binding.mRecyclerViewArtist.adapter = adapter.withLoadStateFooter(
            SearchLoadStateAdapter()
        )

        viewModel.artistResult.observe(viewLifecycleOwner) {
            // Tying submitData to the view lifecycle stops the paging collection when the view is
            // destroyed.
            adapter.submitData(viewLifecycleOwner.lifecycle, it)
        }

        // Only the source refresh state is used: the progress bar shows while loading, and the
        // list shows only when not loading, so it stays hidden after a failed refresh.
        adapter.addLoadStateListener { loadState ->

            binding.mProgressBar.isVisible = loadState.source.refresh is LoadState.Loading

            binding.mRecyclerViewArtist.isVisible = loadState.source.refresh is LoadState.NotLoading

            if (loadState.source.refresh is LoadState.Error) {
                Toast.makeText(
                    requireContext(),
                    "Error!",
                    Toast.LENGTH_SHORT
                ).show()
                binding.mProgressBar.isVisible = false
            }
        }
        // Logged each time the view is created, not once per search.
        Analytic.instance.putLog("search", type = "artist")
    }
}

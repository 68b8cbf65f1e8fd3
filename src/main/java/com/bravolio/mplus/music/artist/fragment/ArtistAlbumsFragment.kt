/*
 * Shows one artist's albums in a horizontal list with a count label. onCreate reads the artist id
 * from the arguments before the view exists. onViewCreated then attaches the adapter and observes
 * the view model's albums for that id, submitting each list and updating the count. Instances are
 * built through newInstance with a bundle that holds the id under the key_id string.
 */
package com.bravolio.mplus.music.artist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.artist.adapter.ArtistAlbumAdapter
import com.bravolio.mplus.music.artist.view_model.ArtistViewModel
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentArtistsAlbumBinding

class ArtistAlbumsFragment : BaseFragment() {
    /**
     * Stays 0 when no arguments are set, and Bundle.getInt also returns 0 for a missing key.
     */
    private var artistId: Int = 0
    private lateinit var binding : FragmentArtistsAlbumBinding
    private val viewModel : ArtistViewModel by viewModels()
    /**
     * Held by the fragment, not the view, so the same adapter is reattached if the view is
     * recreated; album taps go to onLaunchDeepLink.
     */
    private var albumAdapter = ArtistAlbumAdapter {
        onLaunchDeepLink(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getInt(getString(R.string.key_id)).let { id ->
                artistId = id
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentArtistsAlbumBinding.inflate(inflater , container , false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mTextViewReleaseType.text = getString(R.string.album)
        binding.mRecyclerView.layoutManager = LinearLayoutManager(
                context , LinearLayoutManager.HORIZONTAL , false)
        binding.mRecyclerView.adapter = albumAdapter
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is only written while the view exists. Each emission replaces the whole list and
        // the count.
        viewModel.getArtistsAlbums(artistId).observe(viewLifecycleOwner) { albums ->
            albumAdapter.submitList(albums)
            binding.mTextViewAlbumsCount.text = albums?.size.toString()
        }
    }

    companion object {
        fun newInstance(bundle: Bundle) =
            ArtistAlbumsFragment().apply {
                arguments = bundle
            }
    }
}

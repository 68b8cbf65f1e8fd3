/*
 * Shows related albums in a RecyclerView. The adapter is built once in onCreate over the related
 * list, with onLaunchDeepLink as its item callback. It is attached to the RecyclerView each time
 * the view is created. The binding lives only between onCreateView and onDestroyView.
 */
package com.bravolio.mplus.music.album.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.adapter.RelatedAdapter
import com.bravolio.mplus.music.album.util.MinifyAlbum
import com.bravolio.mplus.music.base.BaseFragment
import com.bravolio.mplus.music.databinding.FragmentRelatedBinding

class RelatedFragment : BaseFragment() {
    companion object {
        fun newInstance(id: Int): RelatedFragment {
            val fragment = RelatedFragment()
            val bundle = Bundle()
            bundle.putInt("id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var fragmentRelatedBinding: FragmentRelatedBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val binding get() = fragmentRelatedBinding!!
    private var albumId = 0
    private val related = ArrayList<MinifyAlbum>()
    private var mAdapter: RelatedAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Get arguments */
        albumId = arguments?.getInt(getString(R.string.key_id), 0) ?: 0
        // Created in onCreate rather than with the view, so the same adapter and list survive view
        // recreation and are reattached in onViewCreated.
        mAdapter = RelatedAdapter(related, ::onLaunchDeepLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentRelatedBinding = FragmentRelatedBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentRelatedBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.mRecyclerViewRelated.apply {
            adapter = mAdapter
        }
    }
}

/*
 * Shows the keyword screen. On view creation it wires a KeywordAdapter whose taps start a search
 * for the tapped query, then observes the view model's keywords and loading flag. The binding
 * exists only between onCreateView and onDestroyView.
 */
package com.bravolio.mplus.music.search.keyword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.bravolio.mplus.music.databinding.FragmentSearchKeywordBinding
import com.bravolio.mplus.music.search.util.OnSearch
import com.bravolio.mplus.music.util.extentions.hideKeyboard

class KeywordFragment : Fragment() {
    private var fragmentView: FragmentSearchKeywordBinding? = null
    /**
     * Throws if read outside that window, when fragmentView is null.
     */
    private val binding get() = fragmentView!!
    private val viewModel: KeywordViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        fragmentView = FragmentSearchKeywordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be released while the fragment instance is
        // kept.
        fragmentView = null
    }

    override fun onResume() {
        super.onResume()
        hideKeyboard(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap passes the tapped query, which may be null, to OnSearch.
        val keywordAdapter = KeywordAdapter { query ->
            OnSearch(query).subscribe()
        }
        binding.mRecyclerView.adapter = keywordAdapter
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so
        // they never touch a cleared binding.
        viewModel.keywords.observe(viewLifecycleOwner) {
            keywordAdapter.submitList(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            // The progress bar is hidden once loading turns false and is never shown again here.
            if (!it) {
                binding.mProgressBar.visibility = View.GONE
            }
        }
    }
}

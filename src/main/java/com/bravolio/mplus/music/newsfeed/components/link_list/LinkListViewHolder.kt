/*
 * Fills a feed component's title block and a nested list of link rows. Items come inline from the
 * component data, or from ComponentViewModel's components flow when the component has a data link.
 * In the linked case, the ViewModel's loading flag drives the progress bar. Each bind builds a
 * fresh LinkListAdapter.
 */
package com.bravolio.mplus.music.newsfeed.components.link_list

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bravolio.mplus.music.databinding.LinkListBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.ComponentViewModel
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.extentions.setString
import kotlinx.coroutines.launch

/** A titled list of text links. */
class LinkListViewHolder(private val binding: LinkListBinding, private val fragment: Fragment) :
    BaseViewHolder(binding.root) {

    /**
     * Scoped to the fragment, so every holder in it shares one ViewModel and one isLoading flag.
     */
    private val viewModel = ViewModelProvider(fragment)[ComponentViewModel::class.java]

    override fun bindView(component: NewComponent?) {
        binding.mTextViewTitle.setString(component?.componentData?.title)
        binding.mTextViewSubtitle.setString(component?.componentData?.subTitle)
        binding.mImageViewPen.visibility = View.GONE

        val adapter = LinkListAdapter { launchDeepLink(it) }
        binding.mRecyclerView.adapter = adapter

        if (component?.dataLink == null) {
            // A missing item list submits an empty one, clearing rows from an earlier bind.
            adapter.submitList(component?.componentData?.componentItem ?: arrayListOf())
            binding.mProgressBar.visibility = View.GONE
        } else {
            // Collects in viewModelScope, so it runs until the ViewModel is cleared, independent
            // of the view lifecycle and of later binds.
            viewModel.viewModelScope.launch {
                viewModel.components(categoryId = component.componentData?.id, link = component.dataLink)
                    .collect { adapter.submitList(it) }
            }
            // Tied to viewLifecycleOwner, so it is removed when the fragment's view is destroyed.
            viewModel.isLoading.observe(fragment.viewLifecycleOwner) {
                binding.mProgressBar.visibility = if (it == true) View.VISIBLE else View.GONE
            }
        }
    }
}

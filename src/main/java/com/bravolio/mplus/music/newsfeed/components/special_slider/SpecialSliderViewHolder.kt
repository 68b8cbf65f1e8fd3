/*
 * Binds a special slider: the title block and a horizontal SpecialSliderAdapter whose card height
 * is half the stored device width. Items come inline or, with a data link, from
 * ComponentViewModel.components collected in the fragment view's lifecycleScope. itemsJob and
 * loadingObserver are kept per holder, so a rebind cancels the earlier collection and detaches the
 * earlier progress observer before any new work begins.
 */
package com.bravolio.mplus.music.newsfeed.components.special_slider

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bravolio.mplus.music.databinding.SpecialSliderBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.ComponentViewModel
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A titled row of image cards (half the screen width high); a tap opens one. */
class SpecialSliderViewHolder(private val binding: SpecialSliderBinding, private val fragment: Fragment) :
    BaseViewHolder(binding.root) {

    private val viewModel = ViewModelProvider(fragment)[ComponentViewModel::class.java]
    /**
     * The collection feeding the current adapter; null when the bound component has inline items.
     */
    private var itemsJob: Job? = null

    /**
     * Kept as one instance so removeObserver can detach exactly what an earlier bind added.
     */
    private val loadingObserver = Observer<Boolean?> {
        binding.mProgressBar.visibility = if (it == true) View.VISIBLE else View.GONE
    }

    override fun bindView(component: NewComponent?) {
        // Done first, so nothing from the previous component reaches the new views.
        itemsJob?.cancel()
        viewModel.isLoading.removeObserver(loadingObserver)
        binding.mTextViewTitle.setString(component?.componentData?.title)
        binding.mTextViewSubTitle.setString(component?.componentData?.subTitle)
        binding.mImageViewPen.visibility = View.GONE

        // Half the width with integer division: 1080 gives 540 px.
        val adapter = SpecialSliderAdapter(DeviceInfoPreference.getInstance().getWidth() / 2) {
            launchDeepLink(it)
        }
        binding.mRecyclerView.adapter = adapter

        if (component?.dataLink == null) {
            // A missing item list submits an empty one, so the list never keeps an earlier
            // component's cards.
            adapter.submitList(component?.componentData?.componentItem ?: arrayListOf())
            binding.mProgressBar.visibility = View.GONE
        } else {
            // Cancelled with the fragment's view, or by the next bind.
            itemsJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                viewModel.components(categoryId = component.componentData?.id, link = component.dataLink)
                    .collect { adapter.submitList(it) }
            }
            // The flag is shared across the ViewModel, so another load can also show this bar.
            viewModel.isLoading.observe(fragment.viewLifecycleOwner, loadingObserver)
        }
    }
}

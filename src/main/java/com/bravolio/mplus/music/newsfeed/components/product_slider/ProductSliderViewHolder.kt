/*
 * Binds a product slider: the title block and a horizontal ProductSliderAdapter whose cards are a
 * third of the stored device width high. Items come inline or, with a data link, from
 * ComponentViewModel.components collected in the fragment view's lifecycleScope. job and
 * loadingObserver live per holder, so a rebind first cancels the previous collection and detaches
 * the previous progress observer.
 */
package com.bravolio.mplus.music.newsfeed.components.product_slider

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bravolio.mplus.music.databinding.ProductSliderBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.ComponentViewModel
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A titled row of product cards of one height (a third of the screen width); a tap opens one. */
class ProductSliderViewHolder(private val binding: ProductSliderBinding, private val fragment: Fragment) :
    BaseViewHolder(binding.root) {

    private val viewModel = ViewModelProvider(fragment)[ComponentViewModel::class.java]

    /**
     * The running collection for the current bind, if any.
     */
    private var job: Job? = null

    /**
     * One observer instance per holder, so removeObserver can find the one added earlier.
     */
    private val loadingObserver = Observer<Boolean?> {
        binding.mProgressBar.visibility = if (it == true) View.VISIBLE else View.GONE
    }

    override fun bindView(component: NewComponent?) {
        binding.mTextViewTitle.setString(component?.componentData?.title)
        binding.mTextViewSubtitle.setString(component?.componentData?.subTitle)
        binding.mImageViewPen.visibility = View.GONE

        // Integer division: a width of 1080 gives 360 px, and 1081 also gives 360.
        val imageHeight = DeviceInfoPreference.getInstance().getWidth() / 3
        val adapter = ProductSliderAdapter(imageHeight) { launchDeepLink(it) }
        binding.mRecyclerView.adapter = adapter

        // Done before either path, so an inline bind also stops the last linked one from feeding
        // its old adapter.
        job?.cancel()
        viewModel.isLoading.removeObserver(loadingObserver)
        if (component?.dataLink == null) {
            adapter.submitList(component?.componentData?.componentItem ?: arrayListOf())
            binding.mProgressBar.visibility = View.GONE
        } else {
            // Cancelled on its own when the fragment's view is destroyed.
            job = fragment.viewLifecycleOwner.lifecycleScope.launch {
                viewModel.components(categoryId = component.componentData?.id, link = component.dataLink)
                    .collect { adapter.submitList(it) }
            }
            // isLoading is shared by the whole ViewModel, so any of its loads can show this bar.
            viewModel.isLoading.observe(fragment.viewLifecycleOwner, loadingObserver)
        }
    }
}

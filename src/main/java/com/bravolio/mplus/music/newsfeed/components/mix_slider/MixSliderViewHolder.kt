/*
 * Binds one mix slider section of the news feed. It works out a card width from the device width
 * and the component's column count, then builds a MixSliderAdapter whose clicks go to
 * launchDeepLink. Items come from the component itself, or, when dataLink is set, from
 * ComponentViewModel.components collected in the view model's scope, with the progress bar
 * following isLoading. The view model is obtained from the fragment, so holders bound in the same
 * fragment share one instance.
 */
package com.bravolio.mplus.music.newsfeed.components.mix_slider

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.MixSliderBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.ComponentViewModel
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.extentions.setString
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MixSliderViewHolder(private val binding: MixSliderBinding, private val fragment: Fragment) :
    BaseViewHolder(binding.root) {

    private val viewModel = ViewModelProvider(fragment)[ComponentViewModel::class.java]
    override fun bindView(component: NewComponent?) {
        val listData = component?.componentData?.componentItem ?: arrayListOf()
        val column = component?.column ?: 1.0

        val padding = itemView.context.resources.getDimensionPixelSize(
            R.dimen.margin_36dp
        )

        // Works out to 12dp times (column − 1): column 2.5 gives 1.5 × 12dp, and column 1 gives
        // zero.
        val textSize = itemView.context.resources.getDimensionPixelSize(
            R.dimen.margin_12dp
        ) * column - itemView.context.resources.getDimensionPixelSize(
            R.dimen.margin_12dp
        )

        val h = padding + textSize
        // The card width is the screen width minus h, divided by column and truncated. For
        // example, width 1080, 36dp=108, 12dp=36 and column 2.5 give textSize 54, h 162 and w =
        // 918 / 2.5 = 367.
        val w = ((com.bravolio.mplus.music.util.preferences.DeviceInfoPreference.getInstance().getWidth()
                - h) / column).toInt()

        val adapter = MixSliderAdapter(w, object : MixSliderAdapter.OnListener {
            override fun onItemClick(deepLink: String?) {
                launchDeepLink(deepLink)
            }

            override fun onPlayClick(playDeepLink: String?) {
                launchDeepLink(playDeepLink)
            }

        })


        binding.mTextViewTitle.setString(component?.componentData?.title)
        binding.mTextViewSubTitle.setString(component?.componentData?.subTitle)


        binding.mRecyclerView.let { rc ->
            rc.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                (w + padding + padding + textSize + h).toInt()
            )
            rc.adapter = adapter
        }

        // Without a dataLink, the embedded items are shown at once and the spinner is hidden; a
        // missing componentItem gives an empty list.
        if (component?.dataLink == null) {
            adapter.submitList(listData)
            binding.mProgressBar.visibility = View.GONE
        } else {
            // Each bind that has a dataLink starts a new collection in viewModelScope and adds a
            // new isLoading observer, both tied to the view model and the fragment's view
            // lifecycle rather than to this holder.
            viewModel.viewModelScope.launch {

                viewModel.components(
                    categoryId = component.componentData?.id
                    , link = component.dataLink
                ).collect {
                    adapter.submitList(it)
                }
            }

            viewModel.isLoading.observe(fragment.viewLifecycleOwner) {
                // A null or false isLoading value hides the bar.
                binding.mProgressBar.visibility = when (it == true) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }

    }
}

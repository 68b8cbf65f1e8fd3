/*
 * Binds a banner slider component by making a new BannerSliderAdapter on each bind and routing its
 * taps to launchDeepLink. If the component has a dataLink, items come from
 * ComponentViewModel.components, and each emission of the flow is submitted to the adapter.
 * Otherwise the component's inline items are submitted, or an empty list when any part of that
 * chain is null.
 */
package com.bravolio.mplus.music.newsfeed.components.banner_slider

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bravolio.mplus.music.databinding.BannerSliderBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.ComponentViewModel
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BannerSliderViewHolder(private val binding: BannerSliderBinding, fragment: Fragment) :
    BaseViewHolder(binding.root) {

    /**
     * Scoped to the fragment, so every holder created with the same fragment gets the same
     * ViewModel instance.
     */
    private val viewModel: ComponentViewModel = ViewModelProvider(fragment)[ComponentViewModel::class.java]

    override fun bindView(component: NewComponent?) {
        val adapter = BannerSliderAdapter { launchDeepLink(it) }
        binding.mRecyclerView.adapter = adapter
        if (component?.dataLink != null) {
            // The collection runs in viewModelScope, so it lasts as long as the ViewModel, not as
            // long as this view binding.
            viewModel.viewModelScope.launch {
                viewModel.components(link = component.dataLink, categoryId = component.componentData?.id).collect {
                    adapter.submitList(it)
                }
            }
        } else adapter.submitList(component?.componentData?.componentItem?:ArrayList())
    }

}

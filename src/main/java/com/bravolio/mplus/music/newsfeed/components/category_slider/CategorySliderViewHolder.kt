/*
 * View holder for the category slider row that holds the inflated CategorySliderBinding; bindView
 * reads the device width from DeviceInfoPreference and sets nothing on the binding.
 */
package com.bravolio.mplus.music.newsfeed.components.category_slider

import com.bravolio.mplus.music.databinding.CategorySliderBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class CategorySliderViewHolder(val binding: CategorySliderBinding) : BaseViewHolder(binding.root) {
    override fun bindView(component: NewComponent?) {
        val width = DeviceInfoPreference.getInstance().getWidth()
    }

}

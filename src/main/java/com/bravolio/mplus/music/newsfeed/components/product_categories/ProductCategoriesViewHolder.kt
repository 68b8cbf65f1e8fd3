/*
 * Holds the product categories binding for BaseViewHolder.
 */
package com.bravolio.mplus.music.newsfeed.components.product_categories

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.ProductCategoriesBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class ProductCategoriesViewHolder(val binding: ProductCategoriesBinding) : BaseViewHolder(binding.root) {

    /**
     * getDimension returns pixels as a Float, so this is twice that pixel size and is not rounded.
     */
    private val margin = itemView.context.resources.getDimension(R.dimen.margin_16dp) * 2

    override fun bindView(component: NewComponent?) {
        DeviceInfoPreference.getInstance().getWidth()
    }
}

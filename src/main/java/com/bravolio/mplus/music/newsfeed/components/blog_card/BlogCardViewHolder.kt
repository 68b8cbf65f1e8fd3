/*
 * View holder for blog card components. bindView ignores the component passed in and only reads
 * the margin_36dp dimension from the item view's resources.
 */
package com.bravolio.mplus.music.newsfeed.components.blog_card

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.BlogCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent

class BlogCardViewHolder(val binding: BlogCardBinding) : BaseViewHolder(binding.root) {

    override fun bindView(component: NewComponent?) {
        itemView.context.resources.getDimensionPixelSize(R.dimen.margin_36dp)
    }
}

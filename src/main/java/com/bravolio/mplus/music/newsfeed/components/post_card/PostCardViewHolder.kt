/*
 * Holds the post card binding and passes its root view to BaseViewHolder, which hands components
 * to this holder through bindView.
 */
package com.bravolio.mplus.music.newsfeed.components.post_card

import com.bravolio.mplus.music.databinding.PostCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent

class PostCardViewHolder(val binding: PostCardBinding) : BaseViewHolder(binding.root) {

    override fun bindView(component: NewComponent?) {

    }
}

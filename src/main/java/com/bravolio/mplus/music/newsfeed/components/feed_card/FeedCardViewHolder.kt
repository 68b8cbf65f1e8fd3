/*
 * View holder for a feed publisher card; bindView takes the component and leaves every view in the
 * binding as inflated.
 */
package com.bravolio.mplus.music.newsfeed.components.feed_card

import com.bravolio.mplus.music.databinding.FeedPublisherCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent

class FeedCardViewHolder(val binding: FeedPublisherCardBinding) : BaseViewHolder(binding.root) {
    override fun bindView(component: NewComponent?) {
    }

}

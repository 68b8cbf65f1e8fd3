/*
 * Wraps a GroupCardBinding so a group card can be placed in the feed list as a BaseViewHolder,
 * keeping the binding reachable.
 */
package com.bravolio.mplus.music.newsfeed.components.group_card

import com.bravolio.mplus.music.databinding.GroupCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent

class GroupCardViewHolder(val binding: GroupCardBinding):BaseViewHolder(binding.root) {
    override fun bindView(component: NewComponent?) {

    }

}

/*
 * View holder for a grid card row; bindView receives the component and changes nothing in the
 * GridCardBinding.
 */
package com.bravolio.mplus.music.newsfeed.components.gird_card

import com.bravolio.mplus.music.databinding.GridCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent

class GridCardViewHolder(val binding: GridCardBinding) : BaseViewHolder(binding.root) {
    override fun bindView(component: NewComponent?) {
    }

}

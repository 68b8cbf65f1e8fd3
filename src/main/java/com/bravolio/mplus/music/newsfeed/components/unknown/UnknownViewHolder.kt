/*
 * View holder for feed components the adapter does not recognise, inflated from the empty layout;
 * bindView leaves that view unchanged.
 */
package com.bravolio.mplus.music.newsfeed.components.unknown

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.databinding.EmptyLayoutBinding
import com.bravolio.mplus.music.newsfeed.test.NewComponent

class UnknownViewHolder(binding: EmptyLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindView(component: NewComponent?) {

    }
}

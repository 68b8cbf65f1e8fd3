/*
 * Tells the paging adapter when two components are the same entry, by componentData id, and when
 * their contents match, by NewComponent's equals.
 */
package com.bravolio.mplus.music.newsfeed.components.util

import androidx.recyclerview.widget.DiffUtil

import com.bravolio.mplus.music.newsfeed.test.NewComponent

class ComponentDiffCallBack : DiffUtil.ItemCallback<NewComponent>() {
    override fun areItemsTheSame(oldItem: NewComponent, newItem: NewComponent): Boolean {
        // Two items whose componentData or id is null on both sides count as the same item.
        return oldItem.componentData?.id == newItem.componentData?.id
    }

    override fun areContentsTheSame(oldItem: NewComponent, newItem: NewComponent): Boolean {
        return oldItem == newItem
    }
}

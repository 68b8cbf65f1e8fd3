/*
 * Tells the list diff that two items are the same entry when their ids match, and unchanged only
 * when equals holds.
 */
package com.bravolio.mplus.music.newsfeed.test

import androidx.recyclerview.widget.DiffUtil

class DiffCallBack: DiffUtil.ItemCallback<NewComponentItem>() {
  override fun areItemsTheSame(oldItem: NewComponentItem, newItem: NewComponentItem): Boolean {
    return oldItem.id == newItem.id
  }

  override fun areContentsTheSame(oldItem: NewComponentItem, newItem: NewComponentItem): Boolean {
    return oldItem == newItem

  }
}

/*
 * Turns component items into single text rows, diffing each submitted list with DiffCallBack.
 * LinkListViewHolder builds one per bind and routes taps to launchDeepLink.
 */
package com.bravolio.mplus.music.newsfeed.components.link_list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.AdapterLinkListBinding
import com.bravolio.mplus.music.newsfeed.test.DiffCallBack
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem

/** One text row per item, its name; a tap gives its deep link. */
class LinkListAdapter(private val listener: (String?) -> Unit) :
    ListAdapter<NewComponentItem, LinkListAdapter.ViewHolder>(DiffCallBack()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterLinkListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Inner so each row can reach the adapter's listener.
     */
    inner class ViewHolder(val binding: AdapterLinkListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewComponentItem) {
            binding.mTextView.text = item.name
            // The deep link is passed on as is, null included; each rebind replaces the click
            // listener, so the row's current item wins.
            binding.root.setOnClickListener { listener(item.deepLink) }
        }
    }
}

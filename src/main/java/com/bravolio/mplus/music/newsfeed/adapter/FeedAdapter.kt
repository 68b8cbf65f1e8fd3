/*
 * Shows a list of ComponentItems as rows of the mixed-song layout, each with a title, an artist
 * name and a cover. Tapping a row passes its deepLink to the listener supplied by the caller. The
 * adapter keeps the caller's list object, so the caller must notify the adapter after changing
 * that list.
 */
package com.bravolio.mplus.music.newsfeed.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.AdapterMixedSongBinding
import com.bravolio.mplus.music.newsfeed.util.ComponentItems
import com.bravolio.mplus.music.util.extentions.setImage
import java.util.ArrayList

class FeedAdapter(
    private val componentItems: ArrayList<ComponentItems>,
    private var listener: (String?) -> Unit
) : RecyclerView.Adapter<FeedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            AdapterMixedSongBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(componentItems[position])
    }

    override fun getItemCount() = componentItems.size

    inner class ViewHolder(val binding: AdapterMixedSongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(componentItem: ComponentItems) {
            binding.apply {
                // The options icon is hidden on every bind, so a recycled row never shows it.
                mImageViewOptions.visibility = View.GONE
                mTextViewTitle.text = componentItem.name
                mTextViewArtist.text = componentItem.artist?.name

                mImageViewCover.setImage(componentItem.cover)
                // deepLink may be null, and the listener receives it unchanged, so the listener
                // must handle null.
                root.setOnClickListener { listener(componentItem.deepLink) }
            }
        }
    }
}

/*
 * Binds grid card items: each cell shows the item's name and cover, and a tap passes the item's
 * deepLink, possibly null, to the listener from the constructor.
 */
package com.bravolio.mplus.music.newsfeed.components.gird_card

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.databinding.AdapterGridCardBinding
import com.bravolio.mplus.music.newsfeed.util.ComponentItems
import com.bravolio.mplus.music.util.extentions.setImage

import java.util.ArrayList

class GirdCardAdapter(
    private val mComponentItems: ArrayList<ComponentItems>,
    private val listener: (String?) -> Unit
) :
    RecyclerView.Adapter<GirdCardAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Unlike CategorySliderAdapter, cells keep the layout's own size and margins; nothing is
        // overridden here.
        val binding = AdapterGridCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = mComponentItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(mComponentItems[position])
    }

    inner class ViewHolder(val binding: AdapterGridCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(componentItems: ComponentItems) {
            binding.titleTextView.text = componentItems.name
            binding.coverImageView.setImage(componentItems.cover)
            // Set on every bind so a recycled cell reports the item it now shows, not an earlier
            // one.
            binding.root.setOnClickListener {
                listener.invoke(componentItems.deepLink)
            }
        }

    }

}

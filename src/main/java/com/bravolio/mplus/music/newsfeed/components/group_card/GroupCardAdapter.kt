/*
 * Feeds a RecyclerView with rows for a group card, each row showing an item's name, its artist's
 * name and its cover image. Rows are inflated from AdapterGroupCardBinding and filled by
 * ViewHolder.bind, and only the first items of the list are ever bound.
 */
package com.bravolio.mplus.music.newsfeed.components.group_card

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.databinding.AdapterGroupCardBinding
import com.bravolio.mplus.music.newsfeed.util.ComponentItems
import com.bravolio.mplus.music.util.extentions.setImage

import java.util.ArrayList

class GroupCardAdapter(private var componentItems: ArrayList<ComponentItems>
) :  RecyclerView.Adapter<GroupCardAdapter.ViewHolder>(){

    // Shows at most three items
    override fun getItemCount(): Int {
        // With five items this returns 3 and only positions 0 to 2 are bound; with two items it
        // returns 2.
        return if(componentItems.size < 3) componentItems.size else 3
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(componentItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false leaves attaching the row to the RecyclerView itself.
        val bind = AdapterGroupCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(bind)
    }

    class ViewHolder(val binding: AdapterGroupCardBinding) : RecyclerView.ViewHolder(binding.root){

        fun bind(componentItems: ComponentItems){
            binding.mTitle.text = componentItems.name
            binding.mSubtitle.text = componentItems.artist?.name
            binding.mImageView.setImage(componentItems.cover)
        }
    }
}

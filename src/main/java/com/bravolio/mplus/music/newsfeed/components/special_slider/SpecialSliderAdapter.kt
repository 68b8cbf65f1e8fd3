/*
 * Shows component items as image cards, diffed by DiffCallBack. Every card takes the fixed height
 * passed in and a width of that height times aspect() of its cover, then loads the cover with
 * rounded corners. Taps pass the item's deep link to the owner's lambda.
 */
package com.bravolio.mplus.music.newsfeed.components.special_slider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.AdapterSpecialSliderBinding
import com.bravolio.mplus.music.newsfeed.test.DiffCallBack
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem
import com.bravolio.mplus.music.util.extentions.aspect
import com.bravolio.mplus.music.util.extentions.setImageWithRadius

/** Image cards of one height, each as wide as its cover's aspect; a tap gives its deep link. */
class SpecialSliderAdapter(
    private val imageHeight: Int, private val listener: (String?) -> Unit
) : ListAdapter<NewComponentItem, SpecialSliderAdapter.ViewHolder>(DiffCallBack()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterSpecialSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    /**
     * Inner so each card can reach imageHeight and the listener.
     */
    inner class ViewHolder(val binding: AdapterSpecialSliderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: NewComponentItem) {
            // Set on every bind because the width differs per item: height 540 times an aspect of
            // 1.5 gives 810 px, truncated by toInt.
            binding.mImageView.layoutParams = RecyclerView.LayoutParams(
                (imageHeight * item.cover.aspect()).toInt(), imageHeight
            )
            binding.mImageView.setImageWithRadius(item.cover)
            // The link may be null and is passed on unchanged.
            binding.root.setOnClickListener { listener(item.deepLink) }
        }
    }
}

/*
 * Binds category slider items to fixed-width cells: each cell shows the item's cover and name, and
 * a tap hands the item's deepLink, possibly null, to the listener given by the caller.
 */
package com.bravolio.mplus.music.newsfeed.components.category_slider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterCategorySliderBinding
import com.bravolio.mplus.music.newsfeed.util.ComponentItems
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.extentions.setString

import java.util.ArrayList

class CategorySliderAdapter(
    private var componentItems: ArrayList<ComponentItems>,
    private val width: Int,
    private var listener: (String?) -> Unit
) :
    RecyclerView.Adapter<CategorySliderAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterCategorySliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every cell gets the width passed in and wraps its content vertically; right and bottom
        // margins of margin_18dp, converted to whole pixels (e.g. 36 px at density 2), space the
        // cells apart.
        val params = LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = parent.context.resources.getDimensionPixelOffset(R.dimen.margin_18dp)
        params.setMargins(0, 0, margin, margin)
        binding.root.layoutParams = params
        return ViewHolder(binding)
    }

    override fun getItemCount() = componentItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(componentItems[position])
    }


    inner class ViewHolder(val binding: AdapterCategorySliderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(componentItems: ComponentItems) {
            binding.mImageView.setImage(componentItems.cover)
            binding.mTextViewGenre.setString(componentItems.name)
            // A new listener replaces the one set when this holder last bound another item, so a
            // recycled cell reports the item it shows now.
            binding.root.setOnClickListener {
                listener.invoke(componentItems.deepLink)
            }
        }

    }

}

/*
 * Lays out product cards that each show a cover image of fixed height with a title and an artist
 * line below it. ListAdapter diffs submitted NewComponentItem lists with DiffCallBack, and
 * onBindViewHolder fetches items through getItem. Each cell's height is fixed in
 * onCreateViewHolder from imageHeight and dimension resources. Its width comes from the cover's
 * aspect in bind.
 */
package com.bravolio.mplus.music.newsfeed.components.product_slider

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterProductSliderBinding
import com.bravolio.mplus.music.newsfeed.test.DiffCallBack
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem
import com.bravolio.mplus.music.util.extentions.aspect
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.extentions.setString

class ProductSliderAdapter(
    private val imageHeight: Int, private val listener: (String?) -> Unit
) : ListAdapter<NewComponentItem, ProductSliderAdapter.ViewHolder>(DiffCallBack()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val margin14 = parent.context.resources.getDimensionPixelSize(R.dimen.margin_14dp)
        val margin12 = parent.context.resources.getDimensionPixelSize(R.dimen.margin_12dp)
        val text14 = parent.context.resources.getDimensionPixelSize(R.dimen.text_size_14sp)
        val text11 = parent.context.resources.getDimensionPixelSize(R.dimen.text_size_11sp)
        // The sum is the image height, one 14sp and two 11sp text sizes, and the 14dp margin. With
        // an image of 300 px, text sizes of 42, 33 and 33 px and a margin of 42 px, the cell is
        // 450 px tall.
        val height = imageHeight + text14 + text11 + margin14 + text11
        val layoutParams = FrameLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, height
        )
        // Right and bottom margins of 12dp separate neighbouring cells.
        layoutParams.setMargins(0, 0, margin12, margin12)
        val binding = AdapterProductSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.layoutParams = layoutParams
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterProductSliderBinding) : RecyclerView.ViewHolder(binding.root) {
        private val dp12: Int = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_12dp)

        fun bind(componentItems: NewComponentItem) {
            val aspect = componentItems.cover.aspect()
            // The image height is scaled by the value from aspect(). With imageHeight 300 and an
            // aspect of 1.5, the width is 450; toInt truncates any fraction.
            val width = (imageHeight * aspect).toInt()
            // Title and artist share this params object, so both are exactly as wide as the scaled
            // image.
            val layoutParamsWidth = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
            val layoutParamsHeight = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, imageHeight
            )
            // A 12dp bottom margin puts space between the image and the title.
            layoutParamsHeight.setMargins(0, 0, 0, dp12)
            binding.mTextViewTitle.apply {
                layoutParams = layoutParamsWidth
                setString(componentItems.name)
            }
            binding.mTextViewArtist.apply {
                layoutParams = layoutParamsWidth
                setString(componentItems.artist)
            }
            binding.mImageViewCover.apply {
                layoutParams = layoutParamsHeight
                setImage(componentItems.cover)
            }
            // Each bind replaces the click listener, so a recycled holder reports only the current
            // item's deep link, which may be null.
            binding.root.setOnClickListener { listener.invoke(componentItems.deepLink) }
        }
    }
}

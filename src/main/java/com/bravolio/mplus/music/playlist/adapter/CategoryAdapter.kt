/*
 * Shows playlist activities as fixed-width cards with cover, title and description, and passes a
 * tap back with the card's current adapter position and its item. Lists come in through
 * submitList, and ListAdapter diffs them on a background thread with ActivityDiffUtil, which
 * matches items by id and compares whole items to spot changes.
 */
package com.bravolio.mplus.music.playlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.tables.PlaylistActivity
import com.bravolio.mplus.music.databinding.ItemPlaylistCategoryBinding
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class CategoryAdapter(private val listener: (position: Int, item: PlaylistActivity) -> Unit) : ListAdapter<PlaylistActivity, CategoryAdapter.ViewHolder>(ActivityDiffUtil()) {

    inner class ViewHolder(private val binding: ItemPlaylistCategoryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(activity: PlaylistActivity) {
            binding.mImageViewCover.setImage(activity.cover)
            binding.mTextViewTitle.text = activity.title
            binding.mTextViewDesc.text = activity.description
            // Only an isSelected of exactly true hides mImageView, while false or null leaves it
            // visible.
            if (activity.isSelected == true) binding.mImageView.visibility = View.GONE else binding.mImageView.visibility = View.VISIBLE
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION while the row is being removed or its data
                // is out of date, so such taps are dropped rather than sent with a bad index.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    listener.invoke(bindingAdapterPosition, activity)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val margin = parent.context.resources.getDimensionPixelOffset(R.dimen.margin_52dp)
        val marginSmall = parent.context.resources.getDimensionPixelOffset(R.dimen.margin_12dp)
        // The card width is the device width minus margin, divided by 3.2. If getWidth returns
        // 1080 and margin is 156, the card is (1080 - 156) / 3.2 = 288.75, cut to 288.
        val itemWidth = ((DeviceInfoPreference.getInstance().getWidth() - margin) / 3.2).toInt()
        val binding = ItemPlaylistCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val params = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins go on the right and bottom only. They are set once at creation because every
        // card has the same size.
        params.setMargins(0, 0, marginSmall, marginSmall)
        binding.root.layoutParams = params
        return ViewHolder(binding)
    }

    class ActivityDiffUtil : DiffUtil.ItemCallback<PlaylistActivity>() {
        override fun areItemsTheSame(oldItem: PlaylistActivity, newItem: PlaylistActivity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PlaylistActivity, newItem: PlaylistActivity): Boolean {
            // Whatever PlaylistActivity's equals compares decides whether a matched card is
            // rebound.
            return oldItem == newItem
        }
    }
}

/*
 * Binds each PlaylistTable in a submitted list to a card showing its name, its activity title and
 * its cover, plus backgrounds built from the cover. Card sizes come from the device width once per
 * adapter and go into new layout params on every bind, so all cards have the same size.
 * ListAdapter diffs lists with PlaylistDiffCallBack. Taps go to the OnListener given at
 * construction: the card sends deepLink and the play button sends playDeepLink.
 */
package com.bravolio.mplus.music.newsfeed.components.playlist

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.ItemPlaylistComponentBinding
import com.bravolio.mplus.music.util.extentions.getGradientDrawable
import com.bravolio.mplus.music.util.extentions.setImageTopRadius
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

/**
 * No list is passed in; content arrives only through submitList, which diffs on a background
 * thread and then rebinds the changed positions.
 */
internal class PlaylistComponentAdapter(
    private val listener: OnListener
): ListAdapter<PlaylistTable, PlaylistComponentAdapter.ViewHolder>(PlaylistDiffCallBack()) {

    /**
     * Example with a width of 1080 px: imageWidth is 469 (1080 / 2.3 = 469.56, truncated),
     * layoutHeight is 469 + 156 = 625 and gradientHeight is 328.
     */
    private val imageWidth = (DeviceInfoPreference.getInstance().getWidth() / 2.3).toInt()
    private val layoutHeight = imageWidth + imageWidth / 3
    private val gradientHeight = (imageWidth * 0.7).toInt()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemPlaylistComponentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemPlaylistComponentBinding):
        RecyclerView.ViewHolder(binding.root) {

        private val dp12 = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_12dp)

        fun onBind(table: PlaylistTable) {

            // New params are made for each bind and each view, so no two views share a
            // LayoutParams instance. The card is taller than the square cover by a third of its
            // width.
            val layoutParams = FrameLayout.LayoutParams(imageWidth, layoutHeight)
            layoutParams.setMargins(0, 0, dp12, 0)

            val imageParam = FrameLayout.LayoutParams(imageWidth, imageWidth)
            val gradientParam = FrameLayout.LayoutParams(imageWidth, gradientHeight)
            gradientParam.gravity = Gravity.BOTTOM

            with(binding) {
                binding.mTextViewTitle.setString(table.name)
                binding.mTextViewCategory.setString(table.playlistActivity?.title)

                binding.mFrameLayout.layoutParams = layoutParams
                binding.mFrameLayout.background = getGradientDrawable(table.cover, 60f, false)
                binding.mImageViewCover.layoutParams = imageParam
                binding.mImageViewCover.setImageTopRadius(table.cover, 60f)
                binding.mImageViewGradient.layoutParams = gradientParam
                binding.mImageViewGradient.setImageDrawable(getGradientDrawable(table.cover, 0f, true))

                // Listeners are set again on every bind, so a recycled holder reports the links of
                // the item it now shows.
                binding.root.setOnClickListener {
                    listener.onItemClick(table.deepLink)
                }

                binding.mImageViewPlay.setOnClickListener {
                    listener.onPlayClick(table.playDeepLink)
                }
            }
        }
    }

    class PlaylistDiffCallBack: DiffUtil.ItemCallback<PlaylistTable>() {
        /**
         * Identity is the id alone. When ids match, equals decides whether the row is rebound.
         */
        override fun areItemsTheSame(oldItem: PlaylistTable, newItem: PlaylistTable): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PlaylistTable, newItem: PlaylistTable): Boolean = oldItem == newItem

    }

    interface OnListener {

        fun onItemClick(deepLink: String?)

        fun onPlayClick(deepLink: String?)
    }

}

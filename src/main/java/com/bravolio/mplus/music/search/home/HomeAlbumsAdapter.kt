/*
 * Shows albums as fixed-width cards in a horizontal list. Tapping a card hands the album's deep
 * link to the listener. ListAdapter compares submitted lists with MiniAlbumDiffUtil and binds only
 * the rows that changed. onCreateViewHolder sizes every card from the device width, and bind fills
 * in the title, artist and cover.
 */
package com.bravolio.mplus.music.search.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.MiniAlbumDiffUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.album.util.MiniAlbum
import com.bravolio.mplus.music.databinding.AdapterAlbumBinding
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class HomeAlbumsAdapter(mContext: Context, private val listener: (String?) -> Unit)
    : ListAdapter<MiniAlbum, HomeAlbumsAdapter.ViewHolder>(MiniAlbumDiffUtil()) {

    /**
     * Read once when the adapter is built. Every card created afterwards uses this value.
     */
    private val deviceWidth = DeviceInfoPreference.getInstance().getWidth()
    private val dp12 = mContext.resources.getDimensionPixelOffset(R.dimen.margin_12dp)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry is skipped, so the recycled holder keeps whatever it showed before.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterAlbumBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    // Card width is the device width divided by 3.2, minus the 12dp right margin.
                    // For example, a width of 1080 with dp12 at 36 gives 337.5 − 36 = 301.5, which
                    // toInt truncates to 301. Card plus margin then fills one 3.2th of the screen,
                    // so part of the next card is still visible.
                    root.layoutParams = LinearLayout.LayoutParams(
                        (deviceWidth / 3.2 - dp12).toInt(),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(0, 0, dp12, 0)
                    }
                }
        )
    }

    inner class ViewHolder(private val binding: AdapterAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(album: MiniAlbum) {
            binding.mTextViewTitle.text = album.title
            binding.mTextViewArtist.text = album.artist
            binding.mImageViewCover.setImage(album.cover)
            // The deep link may be null. It is passed to the listener unchanged.
            binding.root.setOnClickListener { listener(album.deepLink) }
        }
    }
}

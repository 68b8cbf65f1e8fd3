/*
 * Shows artists as fixed-width cards with circular covers in a horizontal list. Tapping a card
 * sends the artist's deep link to the listener. MiniArtistDiffUtil decides which rows change when
 * a new list is submitted. The sizing matches the album cards, so both rows line up at the same
 * width.
 */
package com.bravolio.mplus.music.search.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.MiniArtistDiffUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterArtistBinding
import com.bravolio.mplus.music.song.NewMiniArtist
import com.bravolio.mplus.music.util.extentions.setCircleImage
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class HomeArtistAdapter(mContext: Context, private val listener: (String?) -> Unit)
    : ListAdapter<NewMiniArtist, HomeArtistAdapter.ViewHolder>(MiniArtistDiffUtil()) {

    /**
     * Fetched once per adapter. If the screen width changes later, a new adapter is needed to pick
     * it up.
     */
    private val deviceWidth = DeviceInfoPreference.getInstance().getWidth()
    private val dp12 = mContext.resources.getDimensionPixelOffset(R.dimen.margin_12dp)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Null items are not bound, and the holder keeps its earlier content.
        getItem(position)?.let { holder.bindView(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            AdapterArtistBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .apply {
                    // Width is deviceWidth / 3.2 − dp12, truncated. With 1440 px and a 48 px
                    // margin that is 450 − 48 = 402, so each card plus its margin takes up one
                    // 3.2th of the screen.
                    root.layoutParams = LinearLayout.LayoutParams(
                        (deviceWidth / 3.2 - dp12).toInt(),
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).also { it.setMargins(0, 0, dp12, 0) }
                }
        )
    }

    inner class ViewHolder(val binding: AdapterArtistBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bindView(artist: NewMiniArtist) {
            binding.mTextViewTitle.text = artist.name
            binding.mImageViewCover.setCircleImage(artist.cover)
            // A new click listener replaces the old one on every bind, so a recycled view always
            // reports the artist it currently shows.
            binding.root.setOnClickListener { listener(artist.deepLink) }
        }
    }
}

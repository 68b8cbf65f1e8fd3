/*
 * Shows an artist's albums as fixed-width cards, with the list diffed by MiniAlbumDiffUtil. The
 * card width is worked out once per adapter and applied when each holder is created. Binding fills
 * in the title and cover and sends taps, with the album's deep link, to the constructor callback.
 */
package com.bravolio.mplus.music.artist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.MiniAlbumDiffUtil
import com.bravolio.mplus.music.album.util.MiniAlbum
import com.bravolio.mplus.music.databinding.AdapterArtistsAlbumBinding
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class ArtistAlbumAdapter(private val listener : (deepLink : String?) -> Unit
) : ListAdapter<MiniAlbum , ArtistAlbumAdapter.ViewHolder>(MiniAlbumDiffUtil()){

    /**
     * Dividing by 2.5 makes each card 40 percent of the stored width, so about two and a half
     * cards fit across. For example, 1080 gives 432.
     */
    private val width = (DeviceInfoPreference.getInstance().getWidth() / 2.5).toInt()
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let {
            holder.bindView(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterArtistsAlbumBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
        binding.root.layoutParams = LinearLayout.LayoutParams(width,LinearLayout.LayoutParams.WRAP_CONTENT)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding : AdapterArtistsAlbumBinding) : RecyclerView.ViewHolder(binding.root){
        fun bindView(album: MiniAlbum) {
            binding.mTextViewTitle.text = album.title
            binding.mImageViewCover.setImage(album.cover)
            // Each bind replaces the previous listener, so a recycled holder reports the album it
            // shows now; deepLink may be null.
            binding.root.setOnClickListener {
                listener(album.deepLink)
            }
        }
    }
}

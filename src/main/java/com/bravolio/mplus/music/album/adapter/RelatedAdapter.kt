/*
 * Lists related albums in items of equal, fixed width, with each item showing a title and a cover.
 * Tapping an item passes that album's deepLink to the lambda given at construction.
 */
package com.bravolio.mplus.music.album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.album.util.MinifyAlbum
import com.bravolio.mplus.music.databinding.AdapterRelatedBinding
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class RelatedAdapter(private val related: ArrayList<MinifyAlbum>, private val listener: (String?) -> Unit) : RecyclerView.Adapter<RelatedAdapter.ViewHolder>() {

    /**
     * Item width is the stored device width divided by 2.8 and truncated, so 1080 gives 385.
     */
    private var width = (DeviceInfoPreference.getInstance().getWidth() / 2.8).toInt()

    override fun getItemCount() = related.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(related[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterRelatedBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // Every item gets the same fixed width, and its height wraps its content.
            root.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        })
    }

    inner class ViewHolder(val binding: AdapterRelatedBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(album: MinifyAlbum) {
            binding.mTextViewTitle.text = album.title
            binding.mImageViewCover.setImage(album.cover)

            binding.root.setOnClickListener {
                // The listener's parameter is String?, so it must handle a null deep link.
                listener.invoke(album.deepLink)
            }
        }
    }
}

/*
 * Binds paged MiniAlbum items into rows showing title, artist and cover, and diffs items with
 * MiniAlbumDiffUtil. A click on a row passes that album's deepLink, which may be null, to the
 * constructor's listener.
 */
package com.bravolio.mplus.music.search.album.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.MiniAlbumDiffUtil
import com.bravolio.mplus.music.album.util.MiniAlbum
import com.bravolio.mplus.music.databinding.AdapterAlbumBinding
import com.bravolio.mplus.music.util.extentions.setImage

class AlbumSearchAdapter(
    private val listener: (String?) -> Unit
) : PagingDataAdapter<MiniAlbum, AlbumSearchAdapter.ViewHolder>(MiniAlbumDiffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // getItem returns null for placeholders; such rows are skipped and keep whatever a
        // recycled holder last showed.
        if (item != null) {
            holder.bindView(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            AdapterAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding)
    }

    /**
     * Inner, so each holder can call the adapter's listener.
     */
    inner class ViewHolder(private val binding: AdapterAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(album: MiniAlbum) {
            with(binding) {
                mTextViewTitle.text = album.title
                mTextViewArtist.text = album.artist
                mImageViewCover.setImage(album.cover)
                // The click listener is reset on every bind, so a recycled row reports the album
                // it currently shows.
                root.setOnClickListener {
                    listener(album.deepLink)
                }
            }
        }
    }
}

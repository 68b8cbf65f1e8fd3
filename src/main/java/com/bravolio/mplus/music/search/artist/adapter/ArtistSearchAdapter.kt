/*
 * Binds paged artist search results to rows that show each artist's name and circular cover, with
 * changes found by MiniArtistDiffUtil. Tapping a row passes that artist's deep link, which may be
 * null, to the listener given by the caller.
 */
package com.bravolio.mplus.music.search.artist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.MiniArtistDiffUtil
import com.bravolio.mplus.music.databinding.AdapterArtistBinding
import com.bravolio.mplus.music.song.NewMiniArtist
import com.bravolio.mplus.music.util.extentions.setCircleImage

class ArtistSearchAdapter(private val listener: (String?) -> Unit) :
    PagingDataAdapter<NewMiniArtist, ArtistSearchAdapter.ViewHolder>(MiniArtistDiffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null only for placeholders, which are left unbound.
        getItem(position)?.let {
            holder.bindView(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterArtistBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterArtistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(artist: NewMiniArtist) {
            binding.mTextViewTitle.text = artist.name
            binding.mImageViewCover.setCircleImage(artist.cover)
            // The listener is set again on every bind, so a recycled row reports the artist it
            // currently shows.
            binding.root.setOnClickListener {
                listener(artist.deepLink)
            }
        }
    }
}

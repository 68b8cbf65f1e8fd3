/*
 * Shows NewSong items as cards, diffed by uuid through NewSongDiffUtil. Each card loads the album
 * cover, or the song's own cover when there is no album, and shows the name. The title is marked
 * selected when MediaStorage reports this song's uuid as the playing one. A tap hands the song and
 * its adapter position to the owner's listener.
 */
package com.bravolio.mplus.music.artist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.databinding.AdapterArtistsSingleBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.extentions.setImageWithRadius
import com.bravolio.mplus.music.util.preferences.MediaStorage

/** Song cards (cover, name) of an artist; the playing one is highlighted, a tap plays it. */
class ArtistSingleAdapter(private val listener: (song: NewSong, position: Int) -> Unit) :
    ListAdapter<NewSong, ArtistSingleAdapter.ViewHolder>(NewSongDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterArtistsSingleBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    inner class ViewHolder(private val binding: AdapterArtistsSingleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(song: NewSong, position: Int) {
            binding.mImageViewCover.setImageWithRadius(song.album?.cover ?: song.cover)
            binding.mTextViewTitle.text = song.name
            // This is read only at bind time, so the owner must rebind the rows when the track
            // changes, as ArtistSingleFragment does.
            binding.mTextViewTitle.isSelected = MediaStorage.getInstance().playingSongId() == song.uuid
            binding.root.setOnClickListener { listener(song, position) }
        }
    }
}

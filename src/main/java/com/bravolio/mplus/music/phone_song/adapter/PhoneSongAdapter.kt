/*
 * ListAdapter of NewSong rows, diffed by NewSongDiffUtil, that shows each song's name and its
 * artist's name and reports a tap through OnListener.
 */
package com.bravolio.mplus.music.phone_song.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.databinding.AdapterPhoneSongBinding
import com.bravolio.mplus.music.song.NewSong

/**
 * Rows of the songs stored on the phone: title and artist; a tap hands the song and its row on.
 */
class PhoneSongAdapter(private val listener: OnListener) : ListAdapter<NewSong, PhoneSongAdapter.ViewHolder>(NewSongDiffUtil()) {

    /**
     * PhoneSongsActivity implements it to start playback from the tapped song.
     */
    interface OnListener {
        fun onPlayClicked(song: NewSong)
    }

    inner class ViewHolder(val binding: AdapterPhoneSongBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = getItem(position)
        holder.binding.mTextViewTitle.text = song.name
        /**
         * A null artist leaves the artist text empty.
         */
        holder.binding.mTextViewArtist.text = song.artist?.name
        /**
         * Set on each bind and capturing that song, so a recycled row reports the song it now
         * shows.
         */
        holder.binding.root.setOnClickListener { listener.onPlayClicked(song) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterPhoneSongBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}

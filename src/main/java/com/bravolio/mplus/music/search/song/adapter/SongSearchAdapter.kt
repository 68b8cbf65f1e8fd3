/*
 * Binds paged NewSong items into search rows, using NewSongDiffUtil to find which items changed.
 * Each bind fills in the cover, title and artist, and marks the title as selected when the song's
 * uuid equals MediaStorage's playing song id. Row taps and option taps go to the OnListener.
 */
package com.bravolio.mplus.music.search.song.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.databinding.AdapterSongSearchBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.MediaStorage

/** Paged song rows of the search; the playing song is highlighted. */
class SongSearchAdapter(private val listener: OnListener) :
    PagingDataAdapter<NewSong, SongSearchAdapter.ViewHolder>(NewSongDiffUtil()) {

    interface OnListener {
        fun onPlay(song: NewSong, position: Int)
        fun onOption(song: NewSong)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null; such positions are not bound, so the row keeps whatever content
        // it showed before.
        getItem(position)?.let { holder.bind(it, position) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterSongSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: AdapterSongSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(song: NewSong, position: Int) {
            with(binding) {
                // Prefers the album's cover and falls back to the song's own cover.
                mImageViewCover.setImage(song.album?.cover ?: song.cover)
                mTextViewTitle.text = song.name
                mTextViewArtist.text = song.artist?.name
                // The playing highlight is worked out only at bind time, so it changes only when
                // rows are rebound.
                mTextViewTitle.isSelected = MediaStorage.getInstance().playingSongId() == song.uuid
                // Search rows always hide the marker view and both download progress bars, which
                // recycled rows would otherwise keep.
                mView.visibility = View.INVISIBLE
                mProgressBarPending.visibility = View.GONE
                mProgressBarDownloading.visibility = View.GONE
                // Listeners are set again on every bind, so a recycled row always reports the song
                // it now shows.
                root.setOnClickListener { listener.onPlay(song, position) }
                mImageButtonOption.setOnClickListener { listener.onOption(song) }
            }
        }
    }
}

/*
 * Binds paged liked songs into rows of the downloads layout: cover, title and artist, plus an
 * options icon chosen from the song's liked flag and whether AudioFile has it stored. The title is
 * marked selected when the song's uuid equals the playing id held by MediaStorage. Row taps and
 * options taps go back through OnListener, and the diff utility decides which rows rebind when new
 * pages arrive.
 */
package com.bravolio.mplus.music.library.favorites.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterDownloadsBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.MediaStorage

/** The liked songs, paged, in the rows of the downloads list; the playing one is highlighted. */
class FavoritesAdapter(private val listener: OnListener) :
    PagingDataAdapter<NewSong, FavoritesAdapter.ViewHolder>(NewSongDiffUtil()) {

    interface OnListener {
        fun onSongPlayClicked(song: NewSong, position: Int)
        fun onSongOptionClicked(song: NewSong)
    }

    inner class ViewHolder(val binding: AdapterDownloadsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(song: NewSong, position: Int) {
            binding.mImageViewCover.setImage(song.album?.cover)
            binding.mTextViewTitle.text = song.name
            binding.mTextViewArtist.text = song.artist?.name
            // Read again on every bind, so a row only gains or loses the playing mark when it is
            // bound again.
            binding.mTextViewTitle.isSelected = MediaStorage.getInstance().playingSongId() == song.uuid
            // Liked songs show the heart, downloaded ones in green.
            val icon = if (AudioFile.getInstance().exist(song.uuid) && song.status?.isLiked == false)
                R.drawable.ic_option_horizontal_green
            else if (song.status?.isLiked == false) R.drawable.ic_option_horizontal
            else R.drawable.ic_heart_red_24dp
            // A null status or a null isLiked falls to the heart, since only an explicit false
            // reaches the two options icons.
            binding.mImageViewOptions.setImageDrawable(ContextCompat.getDrawable(itemView.context, icon))
            // The position is captured at bind time and passed along as it was then.
            binding.root.setOnClickListener { listener.onSongPlayClicked(song, position) }
            binding.mImageViewOptions.setOnClickListener { listener.onSongOptionClicked(song) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a slot not loaded yet; that holder then keeps whatever it
        // showed last.
        getItem(position)?.let { holder.bindView(it, position) }
    }

    /**
     * Inflated without attaching, as RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterDownloadsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}

/*
 * Shows a list of songs, one row per NewSong, with cover, title, artist and an options icon. The
 * ListAdapter base diffs each submitted list with NewSongDiffUtil. onCreateViewHolder inflates a
 * row binding, and onBindViewHolder passes each item to ViewHolder.bindView. bindView fills the
 * views and sends taps back to the OnListener given at construction. The options icon depends on
 * whether AudioFile reports the song's file and whether the song is liked, and the title is
 * selected when MediaStorage reports that song as playing.
 */
package com.bravolio.mplus.music.library.downlaods.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterDownloadsBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.MediaStorage

class DownloadsAdapter (private val listener: OnListener): ListAdapter<NewSong, DownloadsAdapter.ViewHolder>(NewSongDiffUtil()) {


    /**
     * Receives row taps; the adapter only reports them and acts on nothing itself.
     */
    interface OnListener {

        /**
         * position is the adapter position captured when the row was bound, passed through
         * unchanged.
         */
        fun onPlayClicked(song: NewSong, position: Int)
        fun onOptionClicked(song: NewSong)

    }

    inner class ViewHolder (val binding: AdapterDownloadsBinding): RecyclerView.ViewHolder(binding.root) {

        fun bindView(song: NewSong, position: Int) {

            val binder = binding
            val adapter = this@DownloadsAdapter

            viewState(song)

            binder.mImageViewCover.setImage(song.album?.cover)
            binder.mTextViewTitle.text = song.name
            binder.mTextViewArtist.text = song.artist?.name
            // This is set on every bind, so a recycled row that showed the playing song is reset
            // to false when it shows another.
            binder.mTextViewTitle.isSelected = MediaStorage.instance.playingSongId() == song.uuid

            // Listeners are replaced on each bind so a recycled holder reports the song it now
            // shows.
            binder.root.setOnClickListener {
                adapter.listener.onPlayClicked(song, position)
            }

            binder.mImageViewOptions.setOnClickListener {
                adapter.listener.onOptionClicked(song)
            }

        }

        private fun viewState(song: NewSong) {

            val binder = binding

            // A file that exists with isLiked false gives the green options icon, and a liked song
            // gives the red heart with or without a file. Anything else gives the plain icon. A
            // null status makes both isLiked comparisons false, so a downloaded song with no
            // status falls to the plain icon.
            if (AudioFile.instance!!.exist(song.uuid) && song.status?.isLiked == false) {
                binder.mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_option_horizontal_green))
            } else if (AudioFile.instance!!.exist(song.uuid) && song.status?.isLiked == true) {
                binder.mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart_red_24dp))
            } else if (song.status?.isLiked == true) {
                    binder.mImageViewOptions.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart_red_24dp))
            } else {
                binder.mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_option_horizontal))
            }

        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val song = getItem(position)
        if (song != null) {
            holder.bindView(song, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = AdapterDownloadsBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)

    }

}

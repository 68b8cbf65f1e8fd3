/*
 * Shows a list of songs with cover, title and artist, highlights the song that is playing, and
 * sets an options icon and progress indicators from each song's like and download state. Lists are
 * diffed with NewSongDiffUtil. downloadStatus and likeStatus change the song objects already in
 * currentList and then request a rebind, so onBind reads the new state. setProgress turns that
 * state into a single visual state, and row and icon taps go to OnListener.
 */
package com.bravolio.mplus.music.mix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterMixedSongBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.MediaStorage

class MixedSongAdapter(private val listener: OnListener) :
    ListAdapter<NewSong, MixedSongAdapter.ViewHolder>(NewSongDiffUtil()) {

    /**
     * Changes every song whose id matches, in place, then rebinds its row. For example,
     * ("downloading", 40) sets downloadPercent to 40, which shows the determinate bar. A status
     * string that matches no branch changes nothing but still rebinds the row.
     */
    fun downloadStatus(id: Int, status: String, progress: Int) {
        for ((index, song) in currentList.withIndex()) {
            if (song.id == id) {
                when (status) {
                    "success" -> {
                        song.status?.isPending = false
                        // setProgress checks downloadPercent > 0 before the file check, so a
                        // leftover percent would keep the row in the downloading state.
                        song.status?.downloadPercent = 0
                        song.isDownloaded = true
                    }
                    "failed" -> {
                        song.status?.isPending = false
                        song.status?.downloadPercent = 0
                        song.isDownloaded = false
                    }
                    "downloading" -> {
                        song.status?.isPending = false
                        song.status?.downloadPercent = progress
                    }
                    "pending" -> {
                        // downloadPercent is left as it is, but setProgress checks pending first,
                        // so the spinner is shown anyway.
                        song.status?.isPending = true
                    }
                }
                notifyItemChanged(index)
            }
        }
    }

    fun likeStatus(id: Int?, is_liked: Boolean?) {
        for ((index, song) in currentList.withIndex()) {
            if (song.id == id) {
                song.status?.isLiked = is_liked
                // This rebinds every row each time a song matches, not just the row at index.
                notifyItems()
            }
        }
    }

    /**
     * Every row binds again, so each one reads its like state and the playing-song check again.
     */
    fun notifyItems() {
        notifyItemRangeChanged(0, currentList.size)
    }

    interface OnListener {
        fun onPlay(song: NewSong, position: Int)
        fun onOption(song: NewSong)
    }

    inner class ViewHolder(val binding: AdapterMixedSongBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun onBind(song: NewSong, position: Int) {
            binding.apply {
                mImageViewCover.setImage(song.album?.cover)
                mTextViewTitle.text = song.name
                mTextViewArtist.text = song.artist?.name
                // Playing is matched by uuid, not id, and is only read at bind time, so the
                // highlight changes only when the row binds again.
                val is_playing = MediaStorage.getInstance().playingSongId() == song.uuid
                mTextViewTitle.isSelected = is_playing
                mLinearLayout.isSelected = is_playing
                // position is the one captured when the row was bound.
                root.setOnClickListener {
                    listener.onPlay(song, position)
                }
                mImageViewOptions.setOnClickListener {
                    listener.onOption(song)
                }
                setProgress(song)
            }
        }

        /**
         * Default look with no indicators. The heart shows unless isLiked is exactly false, so a
         * null like state also shows the heart.
         */
        private fun viewStatus(song: NewSong) {
            binding.apply {
                mView.visibility = View.INVISIBLE
                mProgressBarPending.visibility = View.GONE
                mProgressBarDownloading.visibility = View.GONE
                if (song.status?.isLiked == false) {
                    mImageViewOptions.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_option_horizontal)
                    )
                } else {
                    mImageViewOptions.setImageDrawable(
                        ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart_red_24dp)
                    )
                }
            }
        }

        /**
         * Download state comes from AudioFile.exist(uuid), not from song.isDownloaded. The order
         * of the checks decides what wins: pending, then percent > 0, then file plus like state,
         * then like state alone. For example, with the file present and isLiked null, the row
         * shows the green options icon.
         */
        private fun setProgress(song: NewSong) {
            val is_downloaded = AudioFile.getInstance().exist(song.uuid)
            if (song.status?.isPending == true) {
                pending()
            } else if (song.status?.downloadPercent ?: 0 > 0) {
                downloading(song)
            } else if (is_downloaded && song.status?.isLiked == true) {
                likedAndDownloaded()
            } else if (is_downloaded && song.status?.isLiked == false) {
                downloaded()
                binding.mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_option_horizontal_green)
                )
            } else if (is_downloaded) {
                downloaded()
            } else if (song.status?.isLiked == true) {
                likedAndDownloaded()
            } else if (song.status?.isLiked == false) {
                viewStatus(song)
            } else {
                viewStatus(song)
            }
        }

        private fun pending() {
            binding.apply {
                // INVISIBLE keeps mView's layout space while the spinner shows.
                mView.visibility = View.INVISIBLE
                mProgressBarPending.visibility = View.VISIBLE
                mProgressBarDownloading.visibility = View.GONE
            }
        }

        private fun downloading(song: NewSong) {
            binding.apply {
                // GONE here, unlike the other states, so mView gives up its layout space to the
                // progress bar.
                mView.visibility = View.GONE
                mProgressBarPending.visibility = View.GONE
                mProgressBarDownloading.visibility = View.VISIBLE
                mProgressBarDownloading.progress = song.status?.downloadPercent ?: 0
            }
        }

        private fun downloaded() {
            binding.apply {
                mView.visibility = View.INVISIBLE
                mProgressBarPending.visibility = View.GONE
                mProgressBarDownloading.visibility = View.GONE
                mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_option_horizontal_green
                    )
                )
            }
        }

        /**
         * Only the icon changes; callers set the visibilities.
         */
        private fun liked() {
            binding.apply {
                mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart_red_24dp)
                )
            }
        }

        private fun likedAndDownloaded() {
            binding.apply {
                mProgressBarDownloading.visibility = View.GONE
                mProgressBarPending.visibility = View.GONE
                mView.visibility = View.INVISIBLE
                liked()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = AdapterMixedSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = getItem(position)
        holder.onBind(song, position)
    }
}

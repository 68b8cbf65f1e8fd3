/*
 * Shows playlist songs in a RecyclerView, with ListAdapter and NewSongDiffUtil deciding which rows
 * change when a new list is submitted. Each row is filled by ViewHolder.onBind, which sets the
 * texts, the cover and the playing highlight, wires both click targets to OnListener, and ends
 * with setProgress choosing one download or like state. downloadStatus changes the status fields
 * of items already in currentList and then calls notifyItemChanged. That call rebinds the row, so
 * setProgress reads the new values.
 */
package com.bravolio.mplus.music.playlist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.ItemPlaylistSongBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.MediaStorage

class PlaylistSongAdapter(private val listener: OnListener) :
    ListAdapter<NewSong, PlaylistSongAdapter.ViewHolder>(NewSongDiffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        return holder.onBind(getItem(position), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPlaylistSongBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Inner class, so the click lambdas can reach the adapter's listener through
     * this@PlaylistSongAdapter.
     */
    inner class ViewHolder(private val binding: ItemPlaylistSongBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun downloaded() {
            binding.mProgressBarPending.setVisibility(View.GONE)
            binding.mProgressBarDownloading.setVisibility(View.GONE)
            // INVISIBLE keeps mView's space in the layout, while downloading() uses GONE and
            // removes it.
            binding.mView.setVisibility(View.INVISIBLE)
            binding.mImageViewOptions.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_option_horizontal_green
                )
            )
        }

        /**
         * The bar is 0 when status is null. The options icon is not touched here, so a recycled
         * row keeps the icon from its previous bind.
         */
        private fun downloading(song: NewSong) {
            binding.mView.setVisibility(View.GONE)
            binding.mProgressBarPending.setVisibility(View.GONE)
            binding.mProgressBarDownloading.setVisibility(View.VISIBLE)
            binding.mProgressBarDownloading.setProgress(song.status?.downloadPercent ?: 0)
        }

        /**
         * Swaps only the options icon and leaves every visibility as it was.
         */
        private fun liked() {
            binding.mImageViewOptions.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_heart_red_24dp
                )
            )
        }

        private fun likedAndDownloaded() {
            binding.mProgressBarDownloading.setVisibility(View.GONE)
            binding.mProgressBarPending.setVisibility(View.GONE)
            binding.mView.setVisibility(View.INVISIBLE)
            liked()
        }

        /**
         * Like downloading(), this leaves the options icon unchanged.
         */
        private fun pending() {
            binding.mView.setVisibility(View.INVISIBLE)
            binding.mProgressBarPending.setVisibility(View.VISIBLE)
            binding.mProgressBarDownloading.setVisibility(View.GONE)
        }

        /**
         * Picks one display state per bind. A pending flag wins over everything, then any positive
         * percent, then a file found by uuid. A downloaded song with a known liked flag is checked
         * before the plain exist branch, so a downloaded liked song shows the red heart.
         */
        private fun setProgress(song: NewSong) {
            // The file lookup by uuid runs on every bind, even when the pending branch ignores its
            // result.
            val exist = AudioFile.getInstance().exist(song.uuid)

            if ((song.status?.isPending == true)) {
                pending()
            } else {
                val intValue = song.status?.downloadPercent ?: 0
                // A percent of 40 shows the progress bar even when the file already exists.
                // downloadStatus resets the percent to 0 on success or failure, so the row then
                // falls through to the exist checks.
                if (intValue > 0) {
                    downloading(song)
                } else if (exist && song.status?.isLiked == true) {
                    likedAndDownloaded()
                } else if (exist && (song.status?.isLiked == false)) {
                    unlikeAndDownloaded()
                } else if (exist) {
                    downloaded()
                } else if (song.status?.isLiked == true) {
                    // A song that is not on disk but liked also gets likedAndDownloaded, which
                    // hides both bars and shows the red heart.
                    likedAndDownloaded()
                } else {
                    // This branch is reached when there is no file and isLiked is false or null,
                    // or when status itself is null.
                    viewStatus(song)
                }
            }

        }

        private fun unlikeAndDownloaded() {
            binding.mImageViewOptions.setImageDrawable(
                ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_option_horizontal_green
                )
            )
            downloaded()
        }

        private fun viewStatus(song: NewSong) {
            binding.mView.setVisibility(View.INVISIBLE)
            binding.mProgressBarPending.setVisibility(View.GONE)
            binding.mProgressBarDownloading.setVisibility(View.GONE)
            // Only an explicit false gives the plain options icon. A null status or flag falls to
            // the red heart.
            if ((song.status?.isLiked == false)) {
                binding.mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_option_horizontal
                    )
                )
            } else {
                binding.mImageViewOptions.setImageDrawable(
                    ContextCompat.getDrawable(
                        itemView.context,
                        R.drawable.ic_heart_red_24dp
                    )
                )
            }
        }

        fun onBind(song: NewSong, position: Int) {
            // Both isSelected flags are set on every bind, so a recycled row drops an old
            // highlight when it shows another song.
            val isPlaySong = MediaStorage.getInstance().playingSongId() == song.uuid

            binding.mTextViewTitle.setString(song.name)
            binding.mTextViewArtist.setString(song.artist?.name)
            binding.mImageViewCover.setImage(song.album?.cover)

            binding.mTextViewTitle.isSelected = isPlaySong
            binding.mLinearLayout.isSelected = isPlaySong

            // The lambda captures the position passed at bind time, and that value is what
            // onSongPlayClick receives.
            binding.root.setOnClickListener {
                this@PlaylistSongAdapter.listener.onSongPlayClick(song, position)
            }

            binding.mImageViewOptions.setOnClickListener {
                this@PlaylistSongAdapter.listener.onOptionClick(song)
            }
            setProgress(song)
        }
    }

    /**
     * Rows are matched by id, not uuid, and every matching row is updated and notified. For
     * example, (7, "downloading", 40) sets percent 40 on song 7 and rebinds it to the progress
     * bar. The items are changed in place, so the list diff sees no change and the explicit
     * notifyItemChanged is what redraws the row.
     */
    fun downloadStatus(songId: Int, status: String, percent: Int) {
        currentList.forEachIndexed { position, newSong ->
            if (newSong.id == songId) {
                when (status) {
                    "success" -> {
                        newSong.status?.isPending = false
                        newSong.status?.downloadPercent = 0
                        // isDownloaded is set even when status is null. setProgress decides by the
                        // file lookup, not by this flag.
                        newSong.isDownloaded = true
                    }
                    "failed" -> {
                        newSong.status?.isPending = false
                        newSong.status?.downloadPercent = 0
                        newSong.isDownloaded = false
                    }
                    "downloading" -> {
                        newSong.status?.isPending = false
                        newSong.status?.downloadPercent = percent
                    }
                    "pending" -> {
                        // Only the pending flag changes, which is enough because pending is
                        // checked first in setProgress.
                        newSong.status?.isPending = true
                    }
                }
                // This runs for any status string, including one that matched no branch and
                // changed nothing.
                notifyItemChanged(position)
            }
        }
    }

    /**
     * The row and options clicks in onBind forward the bound song here.
     */
    interface OnListener {
        fun onSongPlayClick(song: NewSong, position: Int)

        fun onOptionClick(song: NewSong)
    }
}

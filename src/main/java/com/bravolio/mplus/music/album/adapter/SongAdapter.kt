/*
 * Shows an album's songs with a 1-based order number and the title, and highlights the row whose
 * uuid matches the playing song. The option icon's image, tint and clickability reflect download
 * and like state. downloadStatus mutates the matching songs' status objects in place and then
 * notifies those rows, so the next bindView reads the new values. setProgress then picks one
 * visual state for the row. Play and option taps go to OnListener.
 */
package com.bravolio.mplus.music.album.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewSongDiffUtil
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterSongsBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.AudioFile
import com.bravolio.mplus.music.util.preferences.AppPreference
import com.bravolio.mplus.music.util.preferences.MediaStorage

class SongAdapter(private val listener: OnListener) : ListAdapter<NewSong, SongAdapter.ViewHolder>(NewSongDiffUtil()) {

    interface OnListener {
        fun onPlayClicked(song: NewSong, position: Int)
        fun onOptionClicked(song: NewSong)
    }

    /**
     * Updates every item whose id matches, so duplicates are all updated. Because items are
     * changed in place and no new list is submitted, the diff never runs, and notifyItemChanged is
     * what redraws them. An unknown status string changes nothing but still notifies the row. With
     * a null status only isDownloaded is written. Example: "downloading" with 30 sets isPending
     * false and percent 30, so the rebind shows the bar at 30. "success" resets percent to 0, so
     * setProgress stops choosing the downloading state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun downloadStatus(songId: Int, status: String, percent: Int) {
        currentList.forEachIndexed { index, song ->
            if (song.id == songId) {
                when (status) {
                    "pending" -> song.status?.isPending = true
                    "downloading" -> {
                        song.status?.isPending = false
                        song.status?.downloadPercent = percent
                    }
                    "failed" -> {
                        song.status?.isPending = false
                        song.status?.downloadPercent = 0
                        song.isDownloaded = false
                    }
                    "success" -> {
                        song.status?.isPending = false
                        song.status?.downloadPercent = 0
                        song.isDownloaded = true
                    }
                }
                this.notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterSongsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItems() {
        notifyItemRangeChanged(0, currentList.size)
    }

    inner class ViewHolder(val binding: AdapterSongsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This is the default state. When isLiked is false, the generic option icon gets a tint
         * chosen by theme. Any other isLiked value, including a null status, only applies the
         * heart tint and keeps whatever drawable the view last had.
         */
        private fun viewStatus(song: NewSong) {
            binding.mView.visibility = View.VISIBLE
            binding.pendingProgress.visibility = View.GONE
            binding.mProgressBar.visibility = View.GONE
            binding.optionMenuImageView.isClickable = true

            if (song.status?.isLiked == false) {
                if (AppPreference.getInstance().isDarkTheme())
                    binding.optionMenuImageView.setColorFilter(ContextCompat.getColor(itemView.context, R.color.color_2))
                else
                    binding.optionMenuImageView.setColorFilter(ContextCompat.getColor(itemView.context, R.color.color_white_icon))
                binding.optionMenuImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_option_horizontal))
            } else {
                binding.optionMenuImageView.setColorFilter(ContextCompat.getColor(itemView.context, R.color.color_heart))
            }
        }

        /**
         * The option icon stops responding to taps while a download is queued.
         */
        private fun pending() {
            binding.mView.visibility = View.VISIBLE
            binding.optionMenuImageView.isClickable = false

            binding.mProgressBar.visibility = View.GONE
            binding.pendingProgress.visibility = View.VISIBLE
        }

        private fun downloading(song: NewSong) {
            binding.mView.visibility = View.GONE
            binding.pendingProgress.visibility = View.GONE

            binding.optionMenuImageView.isClickable = false
            binding.mProgressBar.visibility = View.VISIBLE
            // A null status shows 0 progress.
            binding.mProgressBar.progress = song.status?.downloadPercent ?: 0
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun downloaded() {
            binding.optionMenuImageView.isClickable = true

            binding.mProgressBar.visibility = View.GONE
            binding.pendingProgress.visibility = View.GONE
            binding.mView.visibility = View.VISIBLE

            binding.optionMenuImageView.setColorFilter(ContextCompat.getColor(itemView.context, R.color.color_download))
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun liked() {
            binding.optionMenuImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart_red_24dp))
            binding.optionMenuImageView.setColorFilter(ContextCompat.getColor(itemView.context, R.color.color_heart))
        }

        /**
         * setProgress reaches this for a liked song whether or not its file exists, so a liked
         * song always shows the red heart.
         */
        private fun likedAndDownloaded() {
            binding.optionMenuImageView.isClickable = true

            binding.mProgressBar.visibility = View.GONE
            binding.pendingProgress.visibility = View.GONE
            binding.mView.visibility = View.VISIBLE

            liked()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private fun setProgress(song: NewSong) {
            // File existence is looked up once by uuid and reused by every branch below.
            val exist = AudioFile.getInstance().exist(song.uuid)
            if (song.status?.isPending == true)
                pending()
            else {
                val percent = song.status?.downloadPercent ?: 0
                if (percent > 0)
                    downloading(song)
                else {
                    if (exist && song.status?.isLiked == true)
                        likedAndDownloaded()
                    else {
                        if (exist && song.status?.isLiked == false) {
                            binding.optionMenuImageView.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_option_horizontal_green))
                            downloaded()
                        } else {
                            if (exist)
                                downloaded()
                            else {
                                if (song.status?.isLiked == true)
                                    likedAndDownloaded()
                                else {
                                    if (song.status?.isLiked == false)
                                        viewStatus(song)
                                    else
                                        viewStatus(song)
                                }
                            }
                        }
                    }
                }
            }
        }

        fun bindView(song: NewSong, position: Int) {
            // The row and title are highlighted when this song's uuid matches the id that
            // MediaStorage reports as playing.
            val isPlaying = song.uuid == MediaStorage.getInstance().playingSongId()
            binding.titleTextView.text = song.name
            binding.root.isSelected = isPlaying
            binding.titleTextView.isSelected = isPlaying

            // Position 0 is shown as 1 through the orders format string.
            binding.order.text = itemView.context.getString(R.string.orders, position + 1)
            binding.root.setOnClickListener {
                // Passes the position captured at bind time together with the song object.
                listener.onPlayClicked(song, position)
            }
            binding.optionMenuImageView.setOnClickListener {
                listener.onOptionClicked(song)
            }

            setProgress(song)
        }
    }
}

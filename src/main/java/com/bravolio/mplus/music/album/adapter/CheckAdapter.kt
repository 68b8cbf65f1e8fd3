/*
 * Shows a checkable list of songs for choosing downloads, with each row showing title, artist,
 * cover, a checkbox and a download-state indicator. Each bind copies song.isChecked into the
 * checkbox and the row's selected state. A tap on the checkbox or on the row updates the tint and
 * selection and reports the row position and new state to OnListener. The adapter never writes
 * isChecked back to the song itself.
 */
package com.bravolio.mplus.music.album.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterDownloadAlbumBinding
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.extentions.setImage

/**
 * The playlist is read by index on every bind and is never changed here, so whoever changes it
 * must notify the adapter.
 */
class CheckAdapter(private val playlist: ArrayList<Song>, private val listener: OnListener) : RecyclerView.Adapter<CheckAdapter.ViewHolder>() {

    /**
     * Receives the position captured when the row was bound and the checked state the checkbox now
     * shows.
     */
    interface OnListener {
        fun onClick(position: Int, checked: Boolean)
    }

    override fun getItemCount() = playlist.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(playlist[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterDownloadAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class ViewHolder(val binding: AdapterDownloadAlbumBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(song: Song, position: Int) {
            val colorState = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            val colorStateWhite = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, R.color.color_white))
            binding.mTextViewTitle.text = song.name
            binding.mTextViewArtist.text = song.artist?.name
            binding.mImageViewCover.setImage(song.cover)
            // Both the checkbox and the row selection are set on every bind, so a recycled view
            // does not keep the previous song's state.
            binding.mCheckbox.isChecked = song.isChecked
            binding.mLinearLayout.isSelected = song.isChecked
            if (binding.mCheckbox.isChecked)
                binding.mCheckbox.buttonTintList = colorState
            else
                binding.mCheckbox.buttonTintList = colorStateWhite

            // CompoundButton toggles itself before its click listener runs, so isChecked here is
            // already the new state.
            binding.mCheckbox.setOnClickListener {
                if (binding.mCheckbox.isChecked) {
                    binding.mCheckbox.buttonTintList = colorState
                    binding.mLinearLayout.isSelected = true
                    listener.onClick(position, true)
                } else {
                    binding.mCheckbox.buttonTintList = colorStateWhite
                    listener.onClick(position, false)
                    binding.mLinearLayout.isSelected = false
                }
            }
            // A tap outside the checkbox does not toggle it, so the row listener flips it by hand
            // and then applies the same tint, selection and report as a checkbox tap.
            binding.root.setOnClickListener {
                if (binding.mCheckbox.isChecked) {
                    binding.mCheckbox.isChecked = false
                    binding.mCheckbox.buttonTintList = colorStateWhite
                    binding.mLinearLayout.isSelected = false
                    listener.onClick(position, false)
                } else {
                    binding.mCheckbox.isChecked = true
                    binding.mLinearLayout.isSelected = true
                    binding.mCheckbox.buttonTintList = colorState
                    listener.onClick(position, true)
                }
            }
            when {
                // A positive percent is checked first, so it wins over isPending: percent 40 with
                // isPending true shows the downloading bar at 40. Zero or negative percent falls
                // through to the pending check.
                song.downloadPercent > 0 -> {
                    binding.pendingProgress.visibility = View.GONE
                    binding.mView.visibility = View.GONE
                    binding.downloadingProgress.visibility = View.VISIBLE
                    binding.downloadingProgress.setProgress(song.downloadPercent)
                }
                song.isPending -> {
                    // INVISIBLE keeps mView's layout space, unlike the GONE used while
                    // downloading.
                    binding.mView.visibility = View.INVISIBLE
                    binding.pendingProgress.visibility = View.VISIBLE
                    binding.downloadingProgress.visibility = View.GONE
                }
                else -> {
                    binding.mView.visibility = View.INVISIBLE
                    binding.pendingProgress.visibility = View.GONE
                    binding.downloadingProgress.visibility = View.GONE
                }

            }
        }
    }
}

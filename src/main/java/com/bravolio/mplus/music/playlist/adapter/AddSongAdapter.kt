/*
 * Shows songs in a list, each row with cover, title, artist and a checked state, and reports a tap
 * on a row to the caller with that song and its index.
 */
package com.bravolio.mplus.music.playlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.ItemAddSongBinding
import com.bravolio.mplus.music.song.NewSong
import com.bravolio.mplus.music.util.extentions.setImage

class AddSongAdapter(private var arrayList: ArrayList<NewSong>, private val listener: (song: NewSong, position: Int) -> Unit) : RecyclerView.Adapter<AddSongAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemAddSongBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(song: NewSong, position: Int) {
            binding.mImageViewCover.setImage(song.album?.cover)
            binding.mTextViewTitle.text = song.name
            binding.mTextViewArtist.text = song.artist?.name
            // Both the row container and the add icon take their selected state from isChecked, so
            // rebinding a row after isChecked changes updates both together.
            binding.mLinearLayout.isSelected = song.isChecked
            binding.mImageViewAdd.isSelected = song.isChecked
            // The position passed to the listener is the one given when the row was bound, not
            // read again at the moment of the tap.
            binding.root.setOnClickListener {
                listener.invoke(song, position)
            }
        }
    }

    override fun getItemCount(): Int = arrayList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.onBind(arrayList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemAddSongBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

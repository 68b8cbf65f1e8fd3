/*
 * Lists playlists from the given ArrayList, each row with cover and name, and on a tap hands that
 * playlist's deep link, which may be null, to the caller.
 */
package com.bravolio.mplus.music.playlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.ItemPlaylistListBinding
import com.bravolio.mplus.music.util.extentions.setImage

class ListPlaylistAdapter(private val array: ArrayList<PlaylistTable>, private val listener: (deepLink: String?) -> Unit) : RecyclerView.Adapter<ListPlaylistAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemPlaylistListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun onBind(table: PlaylistTable) {
            binding.mImageViewCover.setImage(table.cover)
            binding.mTextViewTitle.text = table.name
            binding.root.setOnClickListener {
                // The listener gets only the deep link, not the table or position, so the caller
                // must act on the link alone.
                listener.invoke(table.deepLink)
            }
        }
    }

    override fun getItemCount(): Int = array.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows index straight into array, so changes to it show only after the RecyclerView is
        // notified.
        holder.onBind(array[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemPlaylistListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}

/*
 * Shows playlists as rows in a RecyclerView list, where each row displays the playlist's name, its
 * cover and a song count read from the database. A tap on a row hands that row's PlaylistTable to
 * the listener passed in. Lists reach the adapter through ListAdapter's submitList, and
 * PlaylistDiffUtil decides which rows changed.
 */
package com.bravolio.mplus.music.create_playlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.AdapterCreatePlaylistBinding
import com.bravolio.mplus.music.util.extentions.setImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class CreatePlaylistAdapter(
    private val listener: (PlaylistTable) -> Unit
) :
    ListAdapter<PlaylistTable, CreatePlaylistAdapter.ViewHolder>(PlaylistDiffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindView(getItem(position))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterCreatePlaylistBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterCreatePlaylistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(table: PlaylistTable) {
            // The count is read anew on every bind: runBlocking waits on the IO dispatcher for the
            // join query. A playlist with no matching songs shows 0 because count turns a null
            // result into 0.
            val count = runBlocking(Dispatchers.IO) { LibraryDatabase.getInstance().playlistSongs().count(table.id) }
            with(binding) {
                mTextViewName.text = table.name
                mTextViewCount.text = itemView.context.getString(R.string.playlist_song_count, count)
                mImageViewCover.setImage(table.cover)
                // The click listener is set again on each bind, so a recycled row reports the
                // playlist it now shows rather than the one it showed before.
                root.setOnClickListener {
                    listener.invoke(table)
                }
            }
        }

    }

    /**
     * Rows are matched by uuid, so a playlist whose name or cover changes keeps its row and is
     * only rebound. areContentsTheSame then relies on PlaylistTable equality to decide whether
     * that rebind is needed.
     */
    class PlaylistDiffUtil : DiffUtil.ItemCallback<PlaylistTable>() {
        override fun areContentsTheSame(oldItem: PlaylistTable, newItem: PlaylistTable): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PlaylistTable, newItem: PlaylistTable): Boolean {
            return oldItem.uuid == newItem.uuid
        }
    }

}

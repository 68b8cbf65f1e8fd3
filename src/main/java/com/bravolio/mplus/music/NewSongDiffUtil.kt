package com.bravolio.mplus.music

import androidx.recyclerview.widget.DiffUtil
import com.bravolio.mplus.music.song.NewSong

/** Rows are the same NewSong when their uuid matches; contents compare with equals. */
class NewSongDiffUtil : DiffUtil.ItemCallback<NewSong>() {
    /**
     * A matching uuid keeps the row in place even when other fields changed; equals then decides
     * whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: NewSong, newItem: NewSong): Boolean = oldItem.uuid == newItem.uuid

    /**
     * Structural equals: any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: NewSong, newItem: NewSong): Boolean = oldItem == newItem
}

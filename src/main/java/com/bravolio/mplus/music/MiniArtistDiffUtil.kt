package com.bravolio.mplus.music

import androidx.recyclerview.widget.DiffUtil
import com.bravolio.mplus.music.song.NewMiniArtist

/** Rows are the same NewMiniArtist when their id matches; contents compare with equals. */
class MiniArtistDiffUtil : DiffUtil.ItemCallback<NewMiniArtist>() {
    /**
     * A matching id keeps the row in place even when other fields changed; equals then decides
     * whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: NewMiniArtist, newItem: NewMiniArtist): Boolean = oldItem.id == newItem.id

    /**
     * Structural equals: any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: NewMiniArtist, newItem: NewMiniArtist): Boolean = oldItem == newItem
}

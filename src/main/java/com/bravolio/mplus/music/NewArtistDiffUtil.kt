package com.bravolio.mplus.music

import androidx.recyclerview.widget.DiffUtil
import com.bravolio.mplus.music.artist.util.NewArtist

/** Rows are the same NewArtist when their id matches; contents compare with equals. */
class NewArtistDiffUtil : DiffUtil.ItemCallback<NewArtist>() {
    /**
     * A matching id keeps the row in place even when other fields changed; equals then decides
     * whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: NewArtist, newItem: NewArtist): Boolean = oldItem.id == newItem.id

    /**
     * Structural equals: any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: NewArtist, newItem: NewArtist): Boolean = oldItem == newItem
}

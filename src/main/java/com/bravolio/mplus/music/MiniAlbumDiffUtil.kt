package com.bravolio.mplus.music

import androidx.recyclerview.widget.DiffUtil
import com.bravolio.mplus.music.album.util.MiniAlbum

/** Rows are the same MiniAlbum when their id matches; contents compare with equals. */
class MiniAlbumDiffUtil : DiffUtil.ItemCallback<MiniAlbum>() {
    /**
     * A matching id keeps the row in place even when other fields changed; equals then decides
     * whether it rebinds.
     */
    override fun areItemsTheSame(oldItem: MiniAlbum, newItem: MiniAlbum): Boolean = oldItem.id == newItem.id

    /**
     * Structural equals: any changed field rebinds the row.
     */
    override fun areContentsTheSame(oldItem: MiniAlbum, newItem: MiniAlbum): Boolean = oldItem == newItem
}

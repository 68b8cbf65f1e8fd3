/*
 * Tells ListAdapter how to diff NewGenre lists. Rows match by id and are redrawn when any
 * data-class field differs.
 */
package com.bravolio.mplus.music.genre.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bravolio.mplus.music.genre.util.NewGenre

class GenreDiffUtils : DiffUtil.ItemCallback<NewGenre>() {

    override fun areItemsTheSame(oldItem: NewGenre, newItem: NewGenre): Boolean {
        // Two genres whose ids are both null count as the same item.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: NewGenre, newItem: NewGenre): Boolean {
        return oldItem == newItem
    }
}

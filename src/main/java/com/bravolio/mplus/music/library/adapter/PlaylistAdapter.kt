/*
 * Shows playlists as rows of tiles in a RecyclerView: each adapter item is a list of PlaylistTable
 * entries, and each entry becomes one tile inflated into the row's container. getItemViewType
 * picks a layout id for each position, onCreateViewHolder maps it to ViewHolder or
 * ReverseViewHolder, and onBindViewHolder hands the row's list to that holder's bindView. The two
 * holders differ only in which of the first two tiles gets the larger share of the screen width.
 * Each tile's title is set at once, while its song count and cover are read from LibraryDatabase
 * on an I/O thread and posted back to the view.
 */
package com.bravolio.mplus.music.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.database.db.LibraryDatabase
import com.bravolio.mplus.music.database.tables.PlaylistTable
import com.bravolio.mplus.music.databinding.ItemPlaylistFirstBinding
import com.bravolio.mplus.music.databinding.ItemPlaylistSingleBinding
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.extentions.ioThread
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import org.json.JSONObject

/**
 * array holds one entry per row, so the item count is its size and each entry can yield any number
 * of tiles.
 */
class PlaylistAdapter(private val array: ArrayList<List<PlaylistTable>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return array.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            val playlist = array[position]
            holder.bindView(playlist)
        } else if (holder is ReverseViewHolder) {
            val playlist = array[position]
            holder.bindView(playlist)
        }
    }

    /**
     * Both holder kinds are built on the same ItemPlaylistFirstBinding, so the view type decides
     * only which bindView, and so which width split, the row gets; an unknown type falls back to
     * ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemPlaylistFirstBinding.inflate(inflater, parent, false)
        return when (viewType) {
            R.layout.item_playlist_first -> {
                ViewHolder(binding, inflater)
            }
            R.layout.item_playlist_wide -> {
                ReverseViewHolder(binding, inflater)
            }
            else -> ViewHolder(binding, inflater)
        }
    }

    /**
     * Layout ids double as view types: position 1 gets item_playlist_first and so ViewHolder,
     * while position 0 and every position from 2 on get item_playlist_wide and so
     * ReverseViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> {
                R.layout.item_playlist_wide
            }
            1 -> {
                R.layout.item_playlist_first
            }
            else -> {
                R.layout.item_playlist_wide
            }
        }
    }

    inner class ViewHolder(val binding: ItemPlaylistFirstBinding, val inflater: LayoutInflater) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Pixel sizes are read once per holder: dp12 is each tile's right and bottom margin, dp40
         * is taken off the device width before it is split, and dp150 is the tile height.
         */
        private val dp12 = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_12dp)
        private val dp40 = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_40dp)
        private val dp150 = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_150dp)

        private var song: Song? = null
        private var songCount: Int = 0

        /**
         * Rebuilds the row from scratch on every bind, so a recycled holder never keeps tiles from
         * its previous row.
         */
        fun bindView(playlist: List<PlaylistTable>) {
            binding.mLinearLayoutContainer.removeAllViews()
            playlist.forEachIndexed { index, d ->
                // First tile takes 70% of the usable width, the second 30%
                val width = if (playlist.size == 1) {
                    (DeviceInfoPreference.getInstance().getWidth() - dp40) * 0.7
                } else {
                    // Worked example: with getWidth() at 1000 px and dp40 at 100 px, index 0 gets
                    // (1000 - 100) * 0.7 = 630 and index 1 gets 270, truncated by toInt; a third
                    // or later tile takes the full 1000, and a lone tile takes 630.
                    when (index) {
                        0 -> (DeviceInfoPreference.getInstance().getWidth() - dp40) * 0.7
                        1 -> (DeviceInfoPreference.getInstance().getWidth() - dp40) * 0.3
                        else -> DeviceInfoPreference.getInstance().getWidth()
                    }
                }.toInt()

                // Each tile gets its own binding, which the background block below captures so
                // that its results land on this tile.
                val layoutBinding = ItemPlaylistSingleBinding.inflate(inflater)
                val layoutParams = FrameLayout.LayoutParams(width, dp150)
                layoutParams.setMargins(0, 0, dp12, dp12)
                layoutBinding.mFrameLayout.layoutParams = layoutParams
                layoutBinding.mTextViewTitle.text = d.name

                // This block runs on another thread, so its results are posted back to the main
                // thread, where they fill this tile's count and cover.
                ioThread {
                    // A null count from the DAO is shown as 0.
                    val count = LibraryDatabase.getInstance().libraryDao().countSongId(d.id) ?: 0

                    val song = LibraryDatabase.getInstance().libraryDao().selectSong(d.id)
                    val loaded = Song.Builder().setFromJSONObject(JSONObject(song)).build()
                    // Posts run in the order the loads finish, so song and songCount end up
                    // holding the result of whichever tile completes last, not necessarily the
                    // last tile in the row.
                    itemView.post {
                        this.songCount = count
                        this.song = loaded
                        layoutBinding.mTextViewCount.text = count.toString()
                        layoutBinding.mImageViewCover.setImage(loaded?.album?.cover)
                    }
                }
                // Tiles are appended to the container, which is cleared at the start of each bind.
                binding.mLinearLayoutContainer.addView(layoutBinding.root)
            }
        }
    }

    /**
     * Builds tiles the same way as ViewHolder with the width shares swapped; position 0 and
     * positions from 2 on use it.
     */
    inner class ReverseViewHolder(val binding: ItemPlaylistFirstBinding, val inflater: LayoutInflater) :
        RecyclerView.ViewHolder(binding.root) {
        private val dp12 = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_12dp)
        private val dp40 = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_40dp)
        private val dp150 = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_150dp)

        private var song: Song? = null
        private var songCount: Int = 0

        fun bindView(playlist: List<PlaylistTable>) {
            binding.mLinearLayoutContainer.removeAllViews()
            playlist.forEachIndexed { index, d ->
                // Mirrored layout: first tile takes 30% of the usable width, the second 70%
                val width = if (playlist.size == 1) {
                    (DeviceInfoPreference.getInstance().getWidth() - dp40) * 0.7
                } else {
                    // With the same 1000 px and 100 px numbers, index 0 gets 270 and index 1 gets
                    // 630, while a single tile still takes the 70% share of 630.
                    when (index) {
                        1 -> (DeviceInfoPreference.getInstance().getWidth() - dp40) * 0.7
                        0 -> (DeviceInfoPreference.getInstance().getWidth() - dp40) * 0.3
                        else -> DeviceInfoPreference.getInstance().getWidth()
                    }
                }.toInt()

                val layoutBinding = ItemPlaylistSingleBinding.inflate(inflater)
                val layoutParams = FrameLayout.LayoutParams(width, dp150)
                layoutParams.setMargins(0, 0, dp12, dp12)
                layoutBinding.mFrameLayout.layoutParams = layoutParams
                layoutBinding.mTextViewTitle.text = d.name

                ioThread {
                    // This block runs off the calling thread, so the count and cover are posted
                    // back to the main thread once it finishes.
                    val count = LibraryDatabase.getInstance().libraryDao().countSongId(d.id) ?: 0

                    // The cover comes from the one song that selectSong returns for this playlist
                    // id, parsed as JSON through Song.Builder.
                    val song = LibraryDatabase.getInstance().libraryDao().selectSong(d.id)
                    val loaded = Song.Builder().setFromJSONObject(JSONObject(song)).build()
                    itemView.post {
                        this.songCount = count
                        this.song = loaded
                        layoutBinding.mTextViewCount.text = count.toString()
                        layoutBinding.mImageViewCover.setImage(loaded?.album?.cover)
                    }
                }
                // The tile is added right away, before the background load finishes, so at first
                // it shows only its title.
                binding.mLinearLayoutContainer.addView(layoutBinding.root)
            }
        }

    }
}

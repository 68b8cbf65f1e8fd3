/*
 * Shows songs as fixed-width cards in a RecyclerView and reports taps to the listener given to the
 * constructor. onCreateViewHolder inflates each row and sets its layout params: the constructor's
 * width, a wrap-content height and right and bottom margins. onBindViewHolder hands the song at
 * each position to ViewHolder.bindView, which fills the text and cover and sets the click handler.
 */
package com.bravolio.mplus.music.song.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.AdapterSongHorizontalBinding
import com.bravolio.mplus.music.song.Song
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.preferences.MediaStorage

class SongAdapterHorizontal(
    private val songs: ArrayList<Song>,
    private val width: Int,
    private val listener: OnListener
) : RecyclerView.Adapter<SongAdapterHorizontal.ViewHolder>() {


    interface OnListener {
        fun onItemClick(song: Song, index: Int)
    }

    inner class ViewHolder(private val binding: AdapterSongHorizontalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(song: Song, position: Int) {
            // The title is selected only when this song's uuid equals the id MediaStorage reports
            // as playing; it is assigned false otherwise, so a reused holder does not keep a
            // previous row's state.
            binding.mTextViewTitle.isSelected = (MediaStorage.getInstance().playingSongId() == song.uuid)
            binding.mTextViewTitle.text = song.name
            binding.mTextViewArtist.text = song.artist?.name
            val mImageViewCover = binding.mImageViewCover
            mImageViewCover.setImage(song.album?.cover)

            binding.root.setOnClickListener {
                // The index is the adapter position captured when the row was bound, not one
                // looked up at click time.
                listener.onItemClick(song, position)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val root = AdapterSongHorizontalBinding
            .inflate(LayoutInflater.from(parent.context)
                ,parent, false)
        // LinearLayout params, so these margins of 0 left, 0 top, 50 right and 30 bottom pixels
        // apply through the parent's layout.
        val layoutParams = LinearLayout.LayoutParams(width,ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0,0,50,30)
        root.root.layoutParams = layoutParams
        return ViewHolder(root)
    }

    override fun getItemCount(): Int = songs.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(songs[position], position)
    }
}

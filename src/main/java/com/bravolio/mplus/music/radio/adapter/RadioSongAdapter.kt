/*
 * Displays radio songs in a RecyclerView using two row layouts: one for the song whose queue is
 * "current" and one for all others. getItemViewType picks the layout, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder dispatches on the holder's class. Both holders fill
 * the same name and artist fields, so the rows differ only by layout.
 */
package com.bravolio.mplus.music.radio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterRadioActiveBinding
import com.bravolio.mplus.music.databinding.AdapterRadioInactiveBinding
import com.bravolio.mplus.music.radio.util.RadioSong

class RadioSongAdapter(
    private val radioSongs: ArrayList<RadioSong>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val song = radioSongs[position]
        // Each holder class matches the view type chosen in onCreateViewHolder, so these checks
        // route the song to the bind of the layout it was created for.
        if (holder is ActiveViewHolder) {
            holder.bind(song)
        } else if (holder is InActiveViewHolder) {
            holder.bind(song)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than the active layout falls through to the inactive row.
        return if (viewType == R.layout.adapter_radio_active) {
            val binding = AdapterRadioActiveBinding.inflate(inflater, parent, false)
            ActiveViewHolder(binding)
        } else {
            val binding = AdapterRadioInactiveBinding.inflate(inflater, parent, false)
            InActiveViewHolder(binding)
        }
    }

    // The layout id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        val song = radioSongs[position]
        // The comparison is exact and case-sensitive; for example, a queue of "next" or "" yields
        // the inactive layout.
        return if (song.queue == CURRENT) {
            R.layout.adapter_radio_active
        } else {
            R.layout.adapter_radio_inactive
        }
    }

    override fun getItemCount(): Int = radioSongs.size

    inner class ActiveViewHolder(
        private val binding: AdapterRadioActiveBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(radioSong: RadioSong) {
            binding.run {
                mTextViewName.text = radioSong.name
                // The artist text is blank when the song has no artist object.
                mTextViewArtist.text = radioSong.artist?.name ?: ""
            }
        }
    }

    inner class InActiveViewHolder(
        private val binding: AdapterRadioInactiveBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(radioSong: RadioSong) {
            binding.run {
                mTextViewName.text = radioSong.name
                mTextViewArtist.text = radioSong.artist?.name ?: ""
            }
        }
    }

    companion object {
        private const val CURRENT = "current"
    }
}

/*
 * Displays a list of radio shows in a RecyclerView, one row per RadioShow, inflating each row from
 * its view binding and filling it in ViewHolder.bind. The adapter keeps the caller's list and
 * reads it on every count and bind, so the rows reflect that list's contents.
 */
package com.bravolio.mplus.music.radio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.AdapterRadioShowBinding
import com.bravolio.mplus.music.radio.util.RadioShow

class RadioShowAdapter(
    private val shows: ArrayList<RadioShow>
) : RecyclerView.Adapter<RadioShowAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val show = shows[position]
        holder.bind(show)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterRadioShowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = shows.size

    inner class ViewHolder(
        private val binding: AdapterRadioShowBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(show: RadioShow) {
            binding.run {
                // A show counts as current only when queue is exactly "current". Assigning false
                // for every other value also clears the selection left on a recycled row.
                mTextViewTitle.isSelected = show.queue == "current"
                mConstraintLayout.isSelected = show.queue == "current"

                mTextViewTitle.text = itemView.context
                    .getString(R.string.placeholder_radio_show_name, show.name)

                mTextViewTime.text = show.formattedStartTime
            }
        }
    }
}

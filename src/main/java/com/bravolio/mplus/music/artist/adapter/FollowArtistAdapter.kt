/*
 * Pages artists into follow cards. A tap on a card, or unchecking its checkbox, goes to the
 * constructor callback with the artist and its position at bind time. Paging items may be null
 * while placeholders load, and then nothing is bound. Follow state is read from artist.status and
 * controls the checkbox and the blur overlay.
 */
package com.bravolio.mplus.music.artist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.NewArtistDiffUtil
import com.bravolio.mplus.music.artist.util.NewArtist
import com.bravolio.mplus.music.databinding.AdapterFollowArtistBinding
import com.bravolio.mplus.music.util.extentions.setBlurImage
import com.bravolio.mplus.music.util.extentions.setImage

class FollowArtistAdapter(private val listener : (NewArtist , Int) -> Unit) :
        PagingDataAdapter<NewArtist , FollowArtistAdapter.ViewHolder>(NewArtistDiffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let {
            holder.bind(it , position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterFollowArtistBinding.inflate(
                LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    inner class ViewHolder (private val binding : AdapterFollowArtistBinding) :
            RecyclerView.ViewHolder(binding.root){
        fun bind(artist: NewArtist, position: Int) {
            binding.mTextViewTitle.text = artist.name
            binding.mImageViewCover.setImage(artist.cover)
            binding.mImageViewBlur.setBlurImage(artist.cover)
            binding.mCheckBox.setOnClickListener {
                // The check state has already toggled when this runs. Only a click that turns a
                // checked box off hides it and fires the callback; a click that checks it does
                // nothing here.
                if (!binding.mCheckBox.isChecked){
                    binding.mCheckBox.isChecked = false
                    binding.mCheckBox.visibility = View.GONE
                    listener(artist , position)
                }
            }
            // A null status counts as not followed. Both branches set every view state, because a
            // recycled holder would otherwise keep the previous artist's look.
            if (artist.status?.isFollowed == true){
                binding.mCheckBox.isChecked = true
                binding.mCheckBox.visibility = View.VISIBLE
                binding.mImageViewBlur.visibility = View.VISIBLE
            }else{
                binding.mCheckBox.isChecked = false
                binding.mCheckBox.visibility = View.GONE
                binding.mImageViewBlur.visibility = View.INVISIBLE
            }
            binding.root.setOnClickListener {
                listener(artist , position)
            }
        }
    }
}

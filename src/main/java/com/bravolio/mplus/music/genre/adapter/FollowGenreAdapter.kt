/*
 * Shows genres in a RecyclerView, each row with a cover, a blurred copy of the cover and a check
 * box that reflects the follow status. ListAdapter diffs new lists through GenreDiffUtils. A row
 * click, or unchecking a visible check box, goes to OnListener with the genre and its position.
 * The adapter changes the check box itself only on uncheck and leaves any follow change to the
 * listener.
 */
package com.bravolio.mplus.music.genre.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.AdapterFollowGenreBinding
import com.bravolio.mplus.music.genre.util.NewGenre
import com.bravolio.mplus.music.util.extentions.setBlurImage
import com.bravolio.mplus.music.util.extentions.setImage

class FollowGenreAdapter(private val listener: OnListener)
    : ListAdapter<NewGenre,FollowGenreAdapter.ViewHolder>(GenreDiffUtils()){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterFollowGenreBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if(item!=null){
            holder.bindView(item,position)
        }
    }

    inner class ViewHolder(private val binding: AdapterFollowGenreBinding): RecyclerView.ViewHolder(binding.root) {
        fun bindView(genre: NewGenre, position: Int){
            binding.apply {
                mImageViewCover.setImage(genre.cover)
                mImageViewBlur.setBlurImage(genre.cover)
                mCheckBox.setOnClickListener {
                    // Unchecking a followed genre hides the check box and reports it
                    if(!mCheckBox.isChecked){
                        // The box has already toggled when the click listener runs, so this only
                        // reaffirms the unchecked state before hiding it.
                        mCheckBox.isChecked=false
                        mCheckBox.visibility= View.GONE
                        listener.onFollow(genre,position)
                    }
                }
                // A null status or null isFollowed counts as not followed. The blur becomes
                // INVISIBLE and keeps its layout space, while the check box becomes GONE and gives
                // its space up.
                if(genre.status?.isFollowed==true){
                    mCheckBox.isChecked=true
                    mCheckBox.visibility= View.VISIBLE
                    mImageViewBlur.visibility = View.VISIBLE
                }else{
                    mCheckBox.isChecked=false
                    mCheckBox.visibility= View.GONE
                    mImageViewBlur.visibility = View.INVISIBLE
                }
                root.setOnClickListener{
                    // The position is captured at bind time, so it reflects the row's place when
                    // it was last bound.
                    listener.onFollow(genre,position)
                }
            }
        }
    }
    interface OnListener{
        fun onFollow(genre: NewGenre, position: Int)
    }
}

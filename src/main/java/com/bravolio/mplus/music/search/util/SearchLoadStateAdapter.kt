/*
 * Footer adapter for a paged list that shows a progress bar while a page is loading and hides it
 * otherwise.
 */
package com.bravolio.mplus.music.search.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.SearchLoadStateFooterBinding

class SearchLoadStateAdapter :  LoadStateAdapter<SearchLoadStateAdapter.ViewHolder>() {


     /**
      * The footer is inflated without attaching it to the parent, because RecyclerView adds the
      * view itself.
      */
     override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val binding = SearchLoadStateFooterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

     override fun onBindViewHolder(holder: ViewHolder,  loadState: LoadState) {
        holder.bind(loadState)
    }



    class ViewHolder(val binding: SearchLoadStateFooterBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Only the Loading state shows the spinner. NotLoading and Error both leave it hidden.
         */
        fun bind(loadState: LoadState) {
            binding.mProgressBar.isVisible = loadState is LoadState.Loading
        }
    }
}

/*
 * Shows a list of search keywords, each row displaying its query and passing that query to the
 * listener when tapped. New lists arrive through submitList, and ListAdapter diffs them against
 * the old list using the nested callback.
 */
package com.bravolio.mplus.music.search.keyword

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.databinding.AdapterSearchKeywordBinding
import com.bravolio.mplus.music.search.util.NewKeyword

class KeywordAdapter(
        private val listener: ((String?) -> Unit)) :
        ListAdapter<NewKeyword, KeywordAdapter.ViewHolder>(KeywordDIffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindView(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterSearchKeywordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Inner, so each holder can reach the adapter's listener. The click listener is set again on
     * every bind, so a recycled row reports the keyword it now shows.
     */
    inner class ViewHolder(val binding: AdapterSearchKeywordBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindView(keyword: NewKeyword) {
            binding.mTextView.text = keyword.query
            binding.root.setOnClickListener {
                listener(keyword.query)
            }
        }
    }

    class KeywordDIffUtil : DiffUtil.ItemCallback<NewKeyword>() {
        /**
         * Rows with equal queries count as the same item, so duplicate queries in one list are
         * matched as one row.
         */
        override fun areItemsTheSame(oldItem: NewKeyword, newItem: NewKeyword): Boolean {
            return oldItem.query == newItem.query
        }

        override fun areContentsTheSame(oldItem: NewKeyword, newItem: NewKeyword): Boolean {
            return oldItem == newItem
        }

    }
}

/*
 * Shows each page of category items as one cell and fills it with a tappable text child for each
 * item. onCreateViewHolder gives every cell the same fixed width with wrapping height. bind
 * rebuilds a cell's children each time RecyclerView rebinds that holder. A tap passes the item's
 * deep link, which may be null, to listener.
 */
package com.bravolio.mplus.music.newsfeed.components.product_categories

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.databinding.AdapterProductCategoriesBinding
import com.bravolio.mplus.music.databinding.AdapterProductSliderChildBinding
import com.bravolio.mplus.music.newsfeed.util.ComponentItems

class ProductCategoriesAdapter(
    private val componentItems: ArrayList<ArrayList<ComponentItems>> = ArrayList(),
    private val width: Int,
    private val listener: (String?) -> Unit
) : RecyclerView.Adapter<ProductCategoriesAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return componentItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(componentItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterProductCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every page gets this same width, whether it holds one item or four.
        binding.root.layoutParams = LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: AdapterProductCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * One inflater from the item view's context is kept per holder and reused for every child
         * it inflates.
         */
        private val inflater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        /**
         * One child view per item is appended to the container; children left from a page this
         * holder showed before are removed first.
         */
        fun bind(items: ArrayList<ComponentItems>) {
            binding.mLayoutContainer.removeAllViews()
            for (item in items) {
                // The child is inflated without a parent, so its layout params come from addView
                // rather than from its XML root.
                val adapterProductCategories = AdapterProductSliderChildBinding.inflate(inflater)
                // A right and bottom padding of 40 pixels spaces the children apart inside the
                // container.
                adapterProductCategories.root.setPadding(0, 0, 40, 40)
                adapterProductCategories.mTextView.text = item.name
                // Each lambda captures its own item, so a tap reports that item's deep link.
                adapterProductCategories.root.setOnClickListener { listener(item.deepLink) }
                binding.mLayoutContainer.addView(adapterProductCategories.root)
            }
        }
    }
}

/*
 * View holder for a category card layout with three slots: large, top and bottom. Each private
 * helper parses one JSON object through ComponentItems.Builder and fills its slot. It sets the
 * slot's text to the item name, loads the cover into its image, and makes a tap on the slot's
 * layout open the item's deep link through launchDeepLink.
 */
package com.bravolio.mplus.music.newsfeed.components.category_card

import com.bravolio.mplus.music.databinding.CategoryCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.newsfeed.util.ComponentItems
import com.bravolio.mplus.music.util.extentions.setImage
import org.json.JSONObject

class CategoryCardViewHolder(val binding: CategoryCardBinding) : BaseViewHolder(binding.root) {
    override fun bindView(component: NewComponent?) {

    }

    private fun largeItem(jsonObject: JSONObject) {
        ComponentItems.Builder(jsonObject).build().also {
            binding.largeText.text = it.name
            binding.largeImage.setImage(it.cover)
            // The underscore is the tapped view. `it` is the item built above, so the tap opens
            // the deep link captured at bind time.
            binding.largeLayout.setOnClickListener { _ -> launchDeepLink(link = it.deepLink) }
        }
    }

    private fun topItem(jsonObject: JSONObject) {
        ComponentItems.Builder(jsonObject).build().also {
            binding.topText.text = it.name
            binding.topImage.setImage(it.cover)
            // Same capture as the large slot: the link comes from the item parsed in this call.
            binding.topLayout.setOnClickListener { _ -> launchDeepLink(link = it.deepLink) }
        }
    }

    private fun bottomItem(jsonObject: JSONObject) {
        ComponentItems.Builder(jsonObject).build().also {
            binding.bottomText.text = it.name
            binding.bottomImage.setImage(it.cover)
            // Same capture as the large slot: the link comes from the item parsed in this call.
            binding.bottomLayout.setOnClickListener { _ -> launchDeepLink(link = it.deepLink) }
        }
    }

    companion object {
        private const val ITEMS = "items"
    }
}

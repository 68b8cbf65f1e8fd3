/*
 * Binds a single large card to a component, hiding it first and showing it only once setData gets
 * a non-null first item. Inline items are used directly. With a data link, the items come from
 * ComponentViewModel.componentsData as LiveData observed on the fragment's view lifecycle.
 * boundComponent holds the latest bound component, so results that arrive for an earlier one after
 * the holder is recycled are ignored.
 */
package com.bravolio.mplus.music.newsfeed.components.play_card

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bravolio.mplus.music.databinding.PlayCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.ComponentViewModel
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem
import com.bravolio.mplus.music.util.extentions.setImageLeftRadius
import com.bravolio.mplus.music.util.extentions.setString

/**
 * One item shown large (the first of the component's items): cover, name, artist and the
 * subtitles; play opens its play link, a tap its deep link. Hidden until it has an item.
 */
class PlayCardViewHolder(private val binding: PlayCardBinding, private val fragment: Fragment) :
    BaseViewHolder(binding.root) {

    private val viewModel = ViewModelProvider(fragment)[ComponentViewModel::class.java]

    /**
     * Compared by identity, so only the very instance last passed to bindView counts as current.
     */
    private var boundComponent: NewComponent? = null

    override fun bindView(component: NewComponent?) {
        boundComponent = component
        // Hidden up front so a recycled holder shows nothing of its previous card until new data
        // arrives.
        binding.mConstraintLayout.visibility = View.GONE
        if (component?.dataLink == null) {
            setData(component?.componentData?.componentItem?.getOrNull(0))
        } else {
            viewModel.componentsData(categoryId = component.componentData?.id, link = component.dataLink)
                .observe(fragment.viewLifecycleOwner) { if (boundComponent === component) setData(it?.getOrNull(0)) }
        }
    }

    private fun setData(item: NewComponentItem?) {
        // With no item the card stays hidden and keeps the click listeners from any earlier item.
        if (item == null) return
        binding.mConstraintLayout.visibility = View.VISIBLE
        binding.mImageViewCover.setImageLeftRadius(item.cover, 40f)
        binding.mTextViewName.setString(item.name)
        binding.mTextViewArtist.setString(item.artist)
        // Subtitles ["a", "b"] become "a, b"; a null list passes null to setString.
        binding.mTextViewOthers.setString(item.subtitles?.joinToString(", "))
        binding.mImageButtonPlay.setOnClickListener { launchDeepLink(item.playDeepLink) }
        binding.root.setOnClickListener { launchDeepLink(item.deepLink) }
    }
}

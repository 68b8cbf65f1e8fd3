/*
 * Feeds a paged list of newsfeed components into a RecyclerView, picking one view holder per
 * component kind. getItemViewType turns the item's component string into a layout resource id,
 * onCreateViewHolder uses that same id to inflate the matching binding and holder, and
 * onBindViewHolder hands the item to whichever holder class it receives. The three when blocks
 * must stay in step: a kind missing from getItemViewType falls to the empty layout, and a holder
 * missing from onBindViewHolder is never bound. Items are compared with ComponentDiffCallBack, and
 * the fragment is passed to most holders.
 */
package com.bravolio.mplus.music.newsfeed.components.util

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.BannerSliderBinding
import com.bravolio.mplus.music.databinding.EmptyLayoutBinding
import com.bravolio.mplus.music.databinding.EventCardBinding
import com.bravolio.mplus.music.databinding.LikeCardBinding
import com.bravolio.mplus.music.databinding.LinkListBinding
import com.bravolio.mplus.music.databinding.MixSliderBinding
import com.bravolio.mplus.music.databinding.PlayCardBinding
import com.bravolio.mplus.music.databinding.PlaylistComponentBinding
import com.bravolio.mplus.music.databinding.ProductSliderBinding
import com.bravolio.mplus.music.databinding.SpecialSliderBinding
import com.bravolio.mplus.music.newsfeed.components.banner_slider.BannerSliderViewHolder
import com.bravolio.mplus.music.newsfeed.components.event_card.EventCardViewHolder
import com.bravolio.mplus.music.newsfeed.components.like_card.LikeCardViewHolder
import com.bravolio.mplus.music.newsfeed.components.link_list.LinkListViewHolder
import com.bravolio.mplus.music.newsfeed.components.mix_slider.MixSliderViewHolder
import com.bravolio.mplus.music.newsfeed.components.play_card.PlayCardViewHolder
import com.bravolio.mplus.music.newsfeed.components.playlist.PlaylistViewHolder
import com.bravolio.mplus.music.newsfeed.components.product_slider.ProductSliderViewHolder
import com.bravolio.mplus.music.newsfeed.components.special_slider.SpecialSliderViewHolder
import com.bravolio.mplus.music.newsfeed.components.unknown.UnknownViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent

class BaseAdapter(private val fragment: Fragment) :
    PagingDataAdapter<NewComponent, RecyclerView.ViewHolder>(ComponentDiffCallBack()) {

    /**
     * Uses layout ids as view types, so the type also names what to inflate. A null item, such as
     * a paging placeholder, or an unlisted string such as "user" gives the empty layout;
     * "play-card", for example, gives R.layout.play_card.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)?.component) {
            "product-slider" -> R.layout._product_slider
            "special-slider" -> R.layout._special_slider
            "play-card" -> R.layout.play_card
            "like-card" -> R.layout.like_card
            "event-card" -> R.layout._event_card
            "playlist" -> R.layout._playlist_component
            "mix-slider" -> R.layout._mix_slider
            "link-list" -> R.layout._link_list
            "banner-slider" -> R.layout._banner_slider
            else -> R.layout._empty_layout
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // May be null while the page holding this position has not loaded; each bindView takes a
        // nullable component.
        val component = getItem(position)
        // The holder is declared as RecyclerView.ViewHolder, which has no bindView, so each branch
        // smart-casts to its concrete class before calling it; a holder of any other class is left
        // unbound.
        when (holder) {
            is ProductSliderViewHolder -> {
                holder.bindView(component)
            }
            is SpecialSliderViewHolder -> {
                holder.bindView(component)
            }
            is PlayCardViewHolder -> {
                holder.bindView(component)
            }
            is LikeCardViewHolder -> {
                holder.bindView(component)
            }
            is EventCardViewHolder -> {
                holder.bindView(component)
            }
            is PlaylistViewHolder -> {
                holder.bindView(component)
            }
            is MixSliderViewHolder -> {
                holder.bindView(component)
            }
            is LinkListViewHolder -> {
                holder.bindView(component)
            }
            is BannerSliderViewHolder -> {
                holder.bindView(component)
            }
            is UnknownViewHolder -> {
                holder.bindView(component)
            }
            else -> {
            }
        }
    }

    /**
     * viewType is one of the ids from getItemViewType, so any value outside the listed layouts,
     * including the empty-layout id, builds an UnknownViewHolder. Every binding inflates with
     * attachToRoot false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout._product_slider -> {
                val productSliderBinding = ProductSliderBinding.inflate(inflater, parent, false)
                ProductSliderViewHolder(productSliderBinding, fragment)
            }
            R.layout._special_slider -> {
                val bindingSpecialSlider = SpecialSliderBinding.inflate(inflater, parent, false)
                SpecialSliderViewHolder(bindingSpecialSlider, fragment)
            }
            R.layout.play_card -> {
                val bindingPlayCard = PlayCardBinding.inflate(inflater, parent, false)
                PlayCardViewHolder(bindingPlayCard, fragment)
            }
            R.layout.like_card -> {
                val likeCardBinding = LikeCardBinding.inflate(inflater, parent, false)
                LikeCardViewHolder(likeCardBinding, fragment)
            }
            R.layout._event_card -> {
                val eventCardBinding = EventCardBinding.inflate(inflater, parent, false)
                // Unlike the other holders here, the event card holder is built without the
                // fragment.
                EventCardViewHolder(eventCardBinding)
            }
            R.layout._playlist_component -> {
                val playlistBinding =
                    PlaylistComponentBinding.inflate(inflater, parent, false)
                PlaylistViewHolder(playlistBinding, fragment)
            }
            R.layout._mix_slider -> {
                val mixSliderBinding = MixSliderBinding.inflate(inflater, parent, false)
                MixSliderViewHolder(mixSliderBinding, fragment)
            }
            R.layout._link_list -> {
                val linkListBinding = LinkListBinding.inflate(inflater, parent, false)
                LinkListViewHolder(linkListBinding, fragment)
            }
            R.layout._banner_slider -> {
                val bindingBannerSlider = BannerSliderBinding.inflate(inflater, parent, false)
                BannerSliderViewHolder(bindingBannerSlider, fragment)
            }
            else -> {
                // Reached for unrecognised or null components, so every position still gets a
                // view.
                val binding = EmptyLayoutBinding.inflate(inflater, parent, false)
                UnknownViewHolder(binding)
            }
        }
    }
}

/*
 * Shows one song from a feed component as a card that can be liked, dismissed, played or opened.
 * bindView collapses and resets the card, then takes the component's first item from its embedded
 * data or, when it has a data link, from LiveData fetched through a fragment-scoped
 * ComponentViewModel. Once an item is found, setData expands and fills the card and installs
 * listeners that toggle the like and dismiss overlays, tracked in isLiked and isDismissed.
 */
package com.bravolio.mplus.music.newsfeed.components.like_card

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.LikeCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.ComponentViewModel
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.newsfeed.test.NewComponentItem
import com.bravolio.mplus.music.util.extentions.setImageLeftRadius
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference
import com.bravolio.mplus.music.util.routes.HttpRequest

class LikeCardViewHolder(
    private val binding: LikeCardBinding,
    private val fragment: Fragment
) : BaseViewHolder(binding.root) {

    /**
     * Item shown on the card; while it is null the card stays collapsed.
     */
    private var componentItem: NewComponentItem? = null
    private var title: String? = ""
    private var isLiked = false
    private var isDismissed = false
    /**
     * LiveData observed for the current component, kept so the next bind can remove its observer.
     */
    private var items: LiveData<ArrayList<NewComponentItem>?>? = null
    /**
     * Scoped to the fragment, so every holder in that fragment gets the same ComponentViewModel.
     */
    private val viewModel: ComponentViewModel =
        ViewModelProvider(fragment)[ComponentViewModel::class.java]
    private val dp20 = itemView.context.resources.getDimensionPixelOffset(R.dimen.margin_20dp)
    /**
     * Square side for the cover: 40% of the width from DeviceInfoPreference minus two 20dp
     * margins. With a width of 1000 and dp20 of 50 pixels, 400 - 100 gives 300.
     */
    private val imageWidth = (DeviceInfoPreference.getInstance()
        .getWidth() * .4 - (dp20 * 2)).toInt()
    private val imageParam = FrameLayout.LayoutParams(
        imageWidth,
        imageWidth
    )

    companion object {
        private const val TAG = "LikeCardViewHolder"
    }

    /**
     * The card is first collapsed to wrap_content with its controls hidden and its like and dismiss
     * marks cleared. Only setData expands it, so a card without an item stays collapsed.
     */
    override fun bindView(component: NewComponent?) {
        title = component?.componentData?.title
        // A recycled holder stops hearing the items of the card it showed before.
        items?.removeObservers(fragment.viewLifecycleOwner)
        // Cover goes back to wrap_content, undoing the square size a previous setData may have
        // applied.
        binding.mImageViewCover.layoutParams = FrameLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        binding.mConstraintLayoutMain.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also { it.setMargins(0, 0, 0, 0) }
        binding.mImageViewPlay.visibility = View.GONE
        binding.mImageViewHeart.visibility = View.GONE
        binding.mImageViewEks.visibility = View.GONE
        binding.mConstraintLayout.visibility = View.GONE
        binding.mImageViewRed.visibility = View.GONE
        binding.mImageViewGradient.visibility = View.GONE
        binding.mImageViewBlack.visibility = View.GONE
        binding.mImageViewDismiss.visibility = View.GONE
        // The outline heart is restored together with isLiked, so a recycled holder does not carry
        // over the previous card's like.
        binding.mImageViewHeart.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart))
        isLiked = false
        isDismissed = false
        // Without a data link the first embedded item is used directly; an empty or missing list
        // leaves componentItem null.
        if (component?.dataLink == null) {
            componentItem = component?.componentData?.componentItem?.getOrNull(0)
            checkComponentData()
        } else {
            // The returned LiveData is saved in items before observing. A null list is ignored,
            // and an empty one sets componentItem to null so checkComponentData leaves the card
            // collapsed.
            viewModel.componentsData(
                categoryId = component.componentData?.id,
                link = component.dataLink
            ).also { items = it }.observe(fragment.viewLifecycleOwner) {
                if (it != null) {
                    componentItem = it.getOrNull(0)
                    checkComponentData()
                }
            }
        }
    }

    private fun checkComponentData() {
        if (componentItem != null) {
            setData()
        }
    }

    private fun setData() {
        binding.mConstraintLayoutMain.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT,
        )
        binding.mImageViewEks.visibility = View.VISIBLE
        binding.mImageViewPlay.visibility = View.VISIBLE
        binding.mImageViewHeart.visibility = View.VISIBLE
        binding.mConstraintLayout.visibility = View.VISIBLE
        binding.mImageViewCover.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.mImageViewCover.layoutParams = imageParam
        binding.mImageViewCover.setImageLeftRadius(componentItem?.cover, 40f)
        binding.mTextViewTitle.setString(title)
        binding.mTextViewName.setString(componentItem?.name)
        binding.mTextViewArtist.setString(componentItem?.artist)
        // Each setData call replaces these listeners; they read componentItem and the flags when
        // clicked, so they act on whatever the holder shows at that moment.
        binding.mImageViewEks.setOnClickListener {
            // Dismissing hides mImageViewEks and the heart and shows mImageViewDismiss with the
            // black overlay; the flag check makes repeated taps do nothing.
            if (!isDismissed) {
                binding.mImageViewEks.visibility = View.GONE
                binding.mImageViewHeart.visibility = View.GONE
                binding.mImageViewDismiss.visibility = View.VISIBLE
                binding.mImageViewBlack.visibility = View.VISIBLE
                isDismissed = true
            }
        }
        // Reverses the dismiss, bringing back mImageViewEks and the heart.
        binding.mImageViewDismiss.setOnClickListener {
            if (isDismissed) {
                binding.mImageViewEks.visibility = View.VISIBLE
                binding.mImageViewHeart.visibility = View.VISIBLE
                binding.mImageViewDismiss.visibility = View.GONE
                binding.mImageViewBlack.visibility = View.GONE
                isDismissed = false
            }
        }
        binding.mImageViewHeart.setOnClickListener {
            // The view and isLiked flip before the request is sent, so the card shows the new
            // state whatever the server answers.
            if (!isLiked) {
                binding.mImageViewHeart.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart_red)
                )
                binding.mImageViewEks.visibility = View.GONE
                binding.mImageViewRed.visibility = View.VISIBLE
                binding.mImageViewGradient.visibility = View.VISIBLE
                isLiked = true
                likeRequest()
            } else {
                binding.mImageViewHeart.setImageDrawable(
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_heart)
                )
                binding.mImageViewEks.visibility = View.VISIBLE
                binding.mImageViewRed.visibility = View.GONE
                binding.mImageViewGradient.visibility = View.GONE
                isLiked = false
                unlikeRequest()
            }
        }
        // Play opens the item's playDeepLink, while a tap anywhere else on the card opens its
        // deepLink.
        binding.mImageViewPlay.setOnClickListener {
            launchDeepLink(componentItem?.playDeepLink)
        }
        binding.root.setOnClickListener {
            launchDeepLink(componentItem?.deepLink)
        }
    }

    /**
     * POSTs to the like endpoint for the item's actionId; a non-null JSON response is handed to
     * the shared LikeRequestCallback.
     */
    private fun likeRequest() {
        HttpRequest.Builder()
            .postRequest("music-app/song-follows/${componentItem?.actionId}/like", TAG)
            .build()
            .getAsJSONObject { it?.let(LikeRequestCallback.instance) }
    }

    /**
     * Same endpoint as likeRequest but with DELETE, handing a non-null response to
     * UnlikeRequestCallback.
     */
    private fun unlikeRequest() {
        HttpRequest.Builder()
            .deleteRequest("music-app/song-follows/${componentItem?.actionId}/like", TAG)
            .build()
            .getAsJSONObject { it?.let(UnlikeRequestCallback.instance) }
    }

}

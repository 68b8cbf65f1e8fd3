/*
 * Binds an event card: the cover is sized to the device width less a fixed margin, with its height
 * set by the cover's aspect ratio, and the title, subtitle and a deep-link tap come from the
 * component's data.
 */
package com.bravolio.mplus.music.newsfeed.components.event_card

import android.widget.FrameLayout

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.EventCardBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.extentions.aspect
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.extentions.setString
import com.bravolio.mplus.music.util.preferences.DeviceInfoPreference

class EventCardViewHolder(val binding: EventCardBinding) : BaseViewHolder(binding.root) {
    override fun bindView(component: NewComponent?) {
        val margin = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_36dp)

        val cover = component?.componentData?.cover

        val aspectRatio = cover.aspect()


        // Worked example: a 1080 px screen with margin_36dp at 72 px gives width 1008; an aspect
        // of 1.6 gives height 630, and toInt drops any fraction.
        val width = DeviceInfoPreference.getInstance().getWidth() - margin
        val params = FrameLayout.LayoutParams(
            (width),
            (width / aspectRatio).toInt()
        )
        binding.mImageViewCover.layoutParams = params
        binding.mImageViewCover.setImage(cover)

        binding.mTextViewTitle.setString(component?.componentData?.title)
        binding.mTextViewSubtitle.setString(component?.componentData?.subTitle)
        binding.root.setOnClickListener {
            launchDeepLink(component?.componentData?.deepLink)
        }

    }


}

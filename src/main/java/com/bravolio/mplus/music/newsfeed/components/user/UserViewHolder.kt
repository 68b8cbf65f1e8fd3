/*
 * Holds the user card in the feed and reacts to taps on its parts: the image opens the profile
 * editing screen, and the phone, favorites and downloads rows each launch a fixed deep link
 * through the base class.
 */
package com.bravolio.mplus.music.newsfeed.components.user

import android.content.Intent
import android.view.View

import com.bravolio.mplus.music.R
import com.bravolio.mplus.music.databinding.UserBinding
import com.bravolio.mplus.music.newsfeed.components.util.BaseViewHolder
import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.profile.EditUserActivity

class UserViewHolder(val binding: UserBinding) : BaseViewHolder(binding.root), View.OnClickListener {

    override fun bindView(component: NewComponent?) {
        val size = itemView.context.resources.getDimensionPixelSize(R.dimen.margin_6dp)
    }

    override fun onClick(v: View?) {
        with(binding) {
            // Matches the clicked view by identity against the binding's views; a click from any
            // other view does nothing.
            when (v) {
                mImageView -> {
                    val context = itemView.context
                    context.startActivity(Intent(context, EditUserActivity::class.java))
                }
                mLinearLayoutPhone -> launchDeepLink(PHONE_SONG)
                mLinearLayoutFavorites -> launchDeepLink(FAVORITE)
                mLinearLayoutDownloads -> launchDeepLink(DOWNLOADS)
                mLinearLayoutSubscribe -> {
                    val context = itemView.context
                }
            }
        }
    }

    /**
     * Custom-scheme deep links whose type parameter selects which detail list opens.
     */
    companion object {
        private const val DOWNLOADS = "mmusic://q?view=detail&type=downloads"
        private const val FAVORITE = "mmusic://q?view=detail&type=favorite"
        private const val PHONE_SONG = "mmusic://q?view=detail&type=phone_song"
    }
}

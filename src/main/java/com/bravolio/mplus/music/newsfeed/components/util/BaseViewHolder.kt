/*
 * Base class for feed view holders: subclasses supply bindView for a nullable component, and
 * launchDeepLink lets any of them start navigation from a link string.
 */
package com.bravolio.mplus.music.newsfeed.components.util

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bravolio.mplus.music.newsfeed.test.NewComponent
import com.bravolio.mplus.music.util.events.LaunchDeepLink

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindView(component : NewComponent?)

    fun launchDeepLink(link: String?) {
        LaunchDeepLink(link).subscribe()
    }
}

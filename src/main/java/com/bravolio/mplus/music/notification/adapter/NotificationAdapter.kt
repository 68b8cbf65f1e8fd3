/*
 * Binds paged Notification items to rows and reports taps through the listener, then redraws the
 * tapped row so a changed read flag shows. DiffUtil treats two items as the same row when their
 * ids match and as unchanged when they are equal.
 */
package com.bravolio.mplus.music.notification.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bravolio.mplus.music.databinding.AdapterNotificationBinding
import com.bravolio.mplus.music.notification.util.Notification
import com.bravolio.mplus.music.util.extentions.setImage
import com.bravolio.mplus.music.util.extentions.setString

/** Notification rows (cover, title, text; unread ones in bold); a tap hands the row on. */
class NotificationAdapter(
    private val listener: (Notification) -> Unit
) : PagingDataAdapter<Notification, NotificationAdapter.ViewHolder>(NotificationDiffUtil()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem gives null for a placeholder; such a row is left unbound and keeps whatever the
        // recycled view showed.
        getItem(position)?.let { holder.bindView(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterNotificationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    inner class ViewHolder(private val binding: AdapterNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(notification: Notification) {
            with(binding) {
                mTextViewTitle.text = notification.title
                mTextViewTitle.setTypeface(null, if (notification.isRead) Typeface.NORMAL else Typeface.BOLD)
                mTextViewDesc.setString(notification.desc)
                mImageViewCover.setImage(notification.cover)
                // The click listener is set on every bind and captures that notification, so a
                // recycled row reports its current item.
                root.setOnClickListener {
                    listener(notification)
                    // The listener may mark it read, so the row is drawn again.
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }
    }

    class NotificationDiffUtil : DiffUtil.ItemCallback<Notification>() {
        override fun areItemsTheSame(oldItem: Notification, newItem: Notification) = oldItem.id == newItem.id

        /**
         * Equality decides whether a row is rebound when new PagingData arrives.
         */
        override fun areContentsTheSame(oldItem: Notification, newItem: Notification) = oldItem == newItem
    }
}

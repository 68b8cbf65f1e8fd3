/*
 * Holds one notification as Gson maps it from JSON; the "description" key fills desc and
 * "deep_link" fills deepLink.
 */
package com.bravolio.mplus.music.notification.util

import com.google.gson.annotations.SerializedName

data class Notification(
    @SerializedName("id") var id: Int,
    @SerializedName("title") var title: String?,
    @SerializedName("description") var desc: String?,
    @SerializedName("cover") var cover: String?,
    @SerializedName("deep_link") var deepLink: String?,
    @SerializedName("is_read") var isRead: Boolean,
)

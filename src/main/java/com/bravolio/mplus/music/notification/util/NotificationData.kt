/*
 * Wraps the notification list read from the JSON "data" key; the list may be null.
 */
package com.bravolio.mplus.music.notification.util

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("data")
    var data: List<Notification>?,
)

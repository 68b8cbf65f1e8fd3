/*
 * Carries the notification count Gson reads from the JSON "count" key.
 */
package com.bravolio.mplus.music.notification.util

import com.google.gson.annotations.SerializedName

data class NotificationsCount(
    @SerializedName("count") var notificationCount: Int,
)

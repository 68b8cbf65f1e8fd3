package com.bravolio.mplus.music.newsfeed.test

import com.google.gson.annotations.SerializedName

/**
 * One component of the home feed or the profile: its kind (`component`, e.g. "like-card"), where
 * its items load from (`data_link`), columns for sliders, and what it shows (`data`).
 */
data class NewComponent(
    @SerializedName("component") var component: String?,
    @SerializedName("data_link") var dataLink: String?,
    @SerializedName("column") var column: Double?,
    @SerializedName("data") var componentData: NewComponentData?
)

/** The shown part of a component; `items` are inline items (else they load from the data link). */
data class NewComponentData(
    @SerializedName("id") var id: Int?,
    @SerializedName("title") var title: String?,
    @SerializedName("sub_title") var subTitle: String?,
    @SerializedName("cover") var cover: String?,
    @SerializedName("deep_link") var deepLink: String?,
    @SerializedName("personal_id") var personalId: String?,
    @SerializedName("items") var componentItem: ArrayList<NewComponentItem>?
)

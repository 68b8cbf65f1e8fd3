/*
 * Gson-mapped genre entry; id, name and icon are all nullable.
 */
package com.bravolio.mplus.music.album.util

import com.google.gson.annotations.SerializedName

data class AlbumGenre(
    @SerializedName("id") var id:Int?,
    @SerializedName("name") var name:String?,
    @SerializedName("icon") var icon:String?
)

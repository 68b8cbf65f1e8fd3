/*
 * Builds an Artist from an org.json object: optInt and optString give their defaults for missing
 * keys, the status comes from the nested "status" object, and the social links are read from the
 * same object. A null object instead gives an artist whose fields are all null.
 */
package com.bravolio.mplus.music.artist.util

import com.bravolio.mplus.music.album.util.Status
import java.io.Serializable
import org.json.JSONObject

/** An artist read from org.json (album artist, component publisher). */
class Artist(
    var id: Int?,
    var name: String?,
    var cover: String?,
    var deepLink: String?,
    var webLink: String?,
    var description: String?,
    var status: Status?,
    var socialLinks: SocialLinks?
) : Serializable {

    /** A null object gives an artist with no values. */
    class Builder(private val obj: JSONObject?) {
        fun build(): Artist = if (obj == null) Artist(null, null, null, null, null, null, null, null)
        else Artist(
            obj.optInt("id"),
            obj.optString("name"),
            obj.optString("cover"),
            obj.optString("deep_link"),
            obj.optString("web_link"),
            obj.optString("description"),
            Status.Builder(obj.optJSONObject("status")).build(),
            SocialLinks.Builder(obj).build()
        )
    }
}

package com.bravolio.mplus.music.banner.ui

import org.json.JSONObject

/**
 * Response handler for the banner click request that ignores the response.
 */
internal class EmptyJsonCallback: (JSONObject?) -> Unit {
    /**
     * Accepts a null response as well and does nothing with either.
     */
    fun onResponse(response: JSONObject?) = Unit

    override fun invoke(response: JSONObject?) = onResponse(response)

    companion object {
        // Shared single instance, since the callback holds no state.
        val instance = EmptyJsonCallback()
    }
}

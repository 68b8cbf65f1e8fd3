package com.bravolio.mplus.music.profile

import org.json.JSONObject

// Response handler that ignores the result.
internal object NoOpJsonCallback : (JSONObject?) -> Unit {
    /**
     * Used for the logout request, whose result is not needed because local state is cleared
     * anyway.
     */
    override fun invoke(json: JSONObject?) {
    }
}

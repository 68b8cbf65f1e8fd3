/*
 * Single shared function object given to the unlike DELETE in LikeCardViewHolder; invoking it
 * passes the JSON response to handleResponse.
 */
package com.bravolio.mplus.music.newsfeed.components.like_card

import org.json.JSONObject

internal class UnlikeRequestCallback private constructor() : Function1<JSONObject, Unit> {
    override fun invoke(`json`: JSONObject) {
        handleResponse(`json`)
    }

    fun handleResponse(`json`: JSONObject) {
    }

    companion object {
        internal val instance: UnlikeRequestCallback = UnlikeRequestCallback()
    }
}

/*
 * Single shared function object given to the like POST in LikeCardViewHolder; invoking it passes
 * the JSON response to handleResponse.
 */
package com.bravolio.mplus.music.newsfeed.components.like_card

import org.json.JSONObject

internal class LikeRequestCallback private constructor() : Function1<JSONObject, Unit> {
    override fun invoke(`json`: JSONObject) {
        handleResponse(`json`)
    }

    fun handleResponse(`json`: JSONObject) {
    }

    companion object {
        internal val instance: LikeRequestCallback = LikeRequestCallback()
    }
}

/*
 * Holds a private Glide cross-fade factory with cross-fading turned on.
 */
package com.bravolio.mplus.music.util.extentions

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

private val factory = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

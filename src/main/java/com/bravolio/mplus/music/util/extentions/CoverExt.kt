package com.bravolio.mplus.music.util.extentions

import o3.a_2

/**
 * Cross-fade factory built with the b(true) option; each image extension uses it as its
 * transition.
 */
private val factory = a_2.a_3().b(true).a()

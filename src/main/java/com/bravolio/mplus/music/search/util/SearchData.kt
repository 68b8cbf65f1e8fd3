/*
 * Wraps one Search result. With no annotation, Gson maps it by the field name data.
 */
package com.bravolio.mplus.music.search.util

data class SearchData (
    var data: Search
)

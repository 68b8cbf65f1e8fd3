package com.bravolio.mplus.music.util.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/** The search field of the search, add-song and follow-artists screens, inflated from XML. */
class CustomSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SearchView(context, attrs)

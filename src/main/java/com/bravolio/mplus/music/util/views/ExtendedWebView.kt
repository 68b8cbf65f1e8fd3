package com.bravolio.mplus.music.util.views

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The magazine page's WebView, inflated from XML. */
class ExtendedWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs)

// Stand-in for androidx.core.view isVisible / isGone (core-ktx, not served).
@file:JvmName("ViewKt")
package androidx.core.view

import android.view.View

public inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }

public inline var View.isGone: Boolean
    get() = visibility == View.GONE
    set(value) {
        visibility = if (value) View.GONE else View.VISIBLE
    }

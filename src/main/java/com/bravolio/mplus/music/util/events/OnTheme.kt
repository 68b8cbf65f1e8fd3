/*
 * Holds a mutable isDark flag, false by default, with no posting method.
 */
package com.bravolio.mplus.music.util.events

class OnTheme(
    var isDark: Boolean = false
)

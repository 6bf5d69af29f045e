/*
 * Defines the light and dark sticky color schemes; the theme's fallback uses the light one.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.ui.graphics.Color

object StickyColorSchemeDefaults {
    val lightColorScheme = StickyColorScheme(
        background = Color(0xFFFFFFFF),
        onBackground = Color(0xFF000000)
    )

    val darkColorScheme = StickyColorScheme(
        background = Color(0xFF171717),
        onBackground = Color(0xFFFFFFFF)
    )
}

package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.ui.graphics.Color

/**
 * The light and dark schemes swap their overflowBackground and backgroundColor roles between white
 * and black or near-black.
 */
object OverflowColorSchemes {
    /** Light theme overflow color scheme. */
    val lightScheme = OverflowMenuColorScheme(
        container = Color(0xFFFFFFFF), // White
        onBackground = Color(0xFF000000), // Black
        divider = Color(0xFF6C6E6F)
    )

    /** Dark theme overflow color scheme. */
    val darkScheme = OverflowMenuColorScheme(
        container = Color(0xFF1D1E1F),
        onBackground = Color(0xFFFFFFFF),
        divider = Color(0xFF48494A)
    )
}

package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.ui.graphics.Color

/**
 * The light and dark schemes swap their overflowBackground and backgroundColor roles between white
 * and black or near-black.
 */
object OverflowColorSchemes {
    /** Light theme overflow color scheme. */
    val lightScheme = OverflowMenuColorScheme(
        overflowBackground = Color(0xFFFFFFFF), // White
        backgroundColor = Color(0xFF000000), // Black
        tabHighlightColor = Color(0xFF6C6E6F)
    )

    /** Dark theme overflow color scheme. */
    val darkScheme = OverflowMenuColorScheme(
        overflowBackground = Color(0xFF1D1E1F),
        backgroundColor = Color(0xFFFFFFFF),
        tabHighlightColor = Color(0xFF48494A)
    )
}

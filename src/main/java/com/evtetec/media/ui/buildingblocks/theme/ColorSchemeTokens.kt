/*
 * Holds one fixed player color scheme as a shared singleton value.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.ui.graphics.Color

/** Color scheme tokens for player UI components. */
object ColorSchemeTokens {
    /**
     * Background and onSecondary are both opaque black, and dividerColor matches the divider shade
     * of the dark overflow scheme.
     */
    val colorScheme: PlayerSkinColorScheme =
        PlayerSkinColorScheme(
            primary = Color(0xFF3772DF),
            onPrimary = Color(0xFFFFFFFF),
            surface = Color(0xFF848687),
            secondary = Color(0xFFF6A919),
            onSurface = Color(0xFFCECFCF),
            onSecondary = Color(0xFF000000),
            onBackground = Color(0xFFA5A6A7),
            background = Color(0xFF000000),
            dividerColor = Color(0xFF48494A),
        )
}

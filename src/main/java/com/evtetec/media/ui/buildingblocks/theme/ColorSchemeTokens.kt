package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.ui.graphics.Color

/** Color scheme tokens for player UI components. */
object ColorSchemeTokens {
    /**
     * There is a single scheme with no light or dark variant. Its tabHighlightColor equals the
     * dark overflow scheme's value.
     */
    val colorScheme: PlayerSkinColorScheme =
        PlayerSkinColorScheme(
            overlay = Color(0xFF3772DF),
            onOverlay = Color(0xFFFFFFFF),
            overlayContentPrimary = Color(0xFF848687),
            overlayContentSecondary = Color(0xFFF6A919),
            overlayContentSlack = Color(0xFFCECFCF),
            textInversed = Color(0xFF000000),
            progressBarPlaying = Color(0xFFA5A6A7),
            progressBarMax = Color(0xFFF4F4F4),
            progressBarBufferedSlack = Color(0xFF000000),
            tabHighlightColor = Color(0xFF48494A),
        )
}

package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.ui.unit.dp

/** Default divider thickness. */
object BorderTokens {
    /** Default divider thickness. */
    val border: DividerWidth =
        DividerWidth(dividerWidth = 1.dp)
}

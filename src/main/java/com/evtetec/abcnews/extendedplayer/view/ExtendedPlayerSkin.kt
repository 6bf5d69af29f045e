package com.evtetec.abcnews.extendedplayer.view

import androidx.compose.ui.graphics.Color
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * The extended player's skin: the colour its screen is drawn on.
 */
data class ExtendedPlayerSkin(
    val backgroundColor: Color
) : PlayerSkin

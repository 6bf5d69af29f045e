package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * Sticky-specific metadata skin
 * Only contains title information (title _only_ - no series name, description, etc)
 */
data class StickyMetadataSkin(
    val titleColor: Color,
    val titleStyle: TextStyle,
    val shouldEllipsize: Boolean = true,
    val messageMaxLines: Int = Int.Companion.MAX_VALUE,
) : PlayerSkin

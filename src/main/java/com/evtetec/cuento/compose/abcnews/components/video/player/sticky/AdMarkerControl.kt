/*
 * Supplies the sticky player's ad-marker skin through PlayerSkinProvider: a fixed key plus a
 * factory that builds a StickyAdMarkerSkin from theme inputs, of which only the base color scheme
 * and the text styles are read.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

object AdMarkerControl : PlayerSkinProvider<StickyAdMarkerSkin> {
    override val skinKey: String
        get() = "sticky.adMarkerControl"

    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes,
    ): StickyAdMarkerSkin {
        // Background and text take onSurface and surface, the reverse of the usual pairing; the
        // 4dp corner radius is fixed and ignores the shapes argument.
        return StickyAdMarkerSkin(
            backgroundColor = colorScheme.onSurface,
            textStyle = textStyles.labelStyle,
            textColor = colorScheme.surface,
            shape = RoundedCornerShape(4.dp),
        )
    }
}

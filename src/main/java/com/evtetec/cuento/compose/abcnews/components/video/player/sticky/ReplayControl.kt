/*
 * Supplies the sticky replay skin under its own key, building it from a single theme color.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

object ReplayControl : PlayerSkinProvider<StickyReplaySkin> {
    override val skinKey: String
        get() = "sticky.replayControl"

    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): StickyReplaySkin {
        // Only colorScheme.onPrimary is read, passed positionally as the first StickyReplaySkin
        // constructor argument; the overflow, sticky, text-style and shape inputs have no effect,
        // so changing them never alters this skin.
        return StickyReplaySkin(
            colorScheme.onPrimary,
        )
    }
}

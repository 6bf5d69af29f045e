/*
 * Supplies the extended player's skin through the PlayerSkinProvider contract. skinKey identifies
 * the skin, and createSkin builds it from the theme schemes passed in.
 */
package com.evtetec.abcnews.extendedplayer.view

import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

/**
 * Provides the [ExtendedPlayerSkin] under its skin key; by default the screen takes the theme's
 * background colour.
 */
object ExtendedPlayerSkinProvider : PlayerSkinProvider<ExtendedPlayerSkin> {
    override val skinKey: String
        get() = "abcnews.extendedplayer"

    /**
     * Of the five arguments only colorScheme is read, so the overflow, sticky, text style and
     * shape settings have no effect on this skin.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): ExtendedPlayerSkin = ExtendedPlayerSkin(backgroundColor = colorScheme.background)
}

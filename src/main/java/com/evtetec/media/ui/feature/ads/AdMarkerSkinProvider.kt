/*
 * Builds the ad-marker skin from the shared theme inputs, using surface colors for background and
 * text, the label text style and the small shape.
 */
package com.evtetec.media.ui.feature.ads

import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

object AdMarkerSkinProvider: PlayerSkinProvider<AdMarkerSkin> {
    override val skinKey = "base.adMarkerControl"

    /**
     * Only colorScheme, textStyles and shapes are read here, so height and width keep
     * AdMarkerSkin's 24dp and 31dp defaults.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ) = AdMarkerSkin(
        backgroundColor = colorScheme.surface,
        textColor = colorScheme.onSurface,
        textStyle = textStyles.labelStyle,
        shape = shapes.small
    )
}

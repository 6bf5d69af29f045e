/*
 * Builds the ad timer skin from the theme inputs, using the on-primary color and the caption text
 * style.
 */
package com.evtetec.media.ui.feature.ads

import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

object AdTimerSkinProvider: PlayerSkinProvider<AdTimerSkin> {
    override val skinKey = "base.adTimerControl"

    /**
     * Only colorScheme and textStyles are read; the overflow, sticky and shape inputs are accepted
     * but unused.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ) = AdTimerSkin(
        textColor = colorScheme.onPrimary,
        textStyle = textStyles.captionStyle
    )
}

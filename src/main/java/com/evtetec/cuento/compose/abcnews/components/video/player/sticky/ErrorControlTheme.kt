/*
 * Builds the StickyErrorControlSkin for the sticky player's error panel; StickyErrorControl gets
 * it through provideSkin and casts it back to that type. Colors, text styles and the button shape
 * come from the theme, while the icon, margins, heights and black background keep the data class
 * defaults.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

object ErrorControlTheme : PlayerSkinProvider<StickyErrorControlSkin> {
    override val skinKey: String
        get() = "sticky.errorControl"

    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): StickyErrorControlSkin {
        // Header and button label both use onPrimary; the overflow and sticky color schemes are
        // not read.
        return StickyErrorControlSkin(
            headerColor = colorScheme.onPrimary,
            headerStyle = textStyles.titleStyle,
            messageColor = colorScheme.onBackground,
            messageStyle = textStyles.captionStyle,
            buttonBackgroundColor = colorScheme.primary,
            buttonTextColor = colorScheme.onPrimary,
            buttonTextStyle = textStyles.subtitleStyle,
            buttonShape = shapes.medium
        )
    }
}

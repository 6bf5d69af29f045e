/*
 * Supplies the Learn More button's skin from the player theme. It gives an outline style: text and
 * a 2.dp border in the color scheme's onPrimary color over a transparent fill, with the theme's
 * medium shape.
 */
package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme

/**
 * Defines the styling properties for the
 * [StickyLearnMoreControl] button.
 */
object StickyLearnMoreTheme: PlayerSkinProvider<StickyLearnMoreSkin> {

    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): StickyLearnMoreSkin {
        // Height, width and padding are not passed, so they keep the data class defaults of 24.dp,
        // 95.dp and 8.dp.
        return StickyLearnMoreSkin(
            textColor = colorScheme.onPrimary,
            textStyle = textStyles.subtitleStyle,
            buttonBorderColor = colorScheme.onPrimary,
            buttonBorderWidth = 2.dp,
            backgroundColor = transparent,
            shape = shapes.medium
        )
    }

    /**
     * Skin key for this provider, following the "sticky." prefix used by the other sticky skins.
     */
    override val skinKey: String = "sticky.learnMoreControl"
}

/*
 * Supplies the player skin for the learn-more control, building it from the shared colour scheme,
 * text styles and shapes so the control follows whatever theme the player is given.
 */
package com.evtetec.media.ui.feature.ads

import androidx.compose.runtime.Composable
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme
import com.evtetec.media.ui.buildingblocks.theme.findOrDefault

/**
 * Skin provider for the learn-more control.
 */
object LearnMoreControlStyle : PlayerSkinProvider<PlayerSkin> {
    @Composable
    override fun provideSkin(): PlayerSkin = findOrDefault()

    /**
     * Fixed string that identifies this provider's skin, in the same "base." form used for feature
     * keys such as "base.castControl".
     */
    override val skinKey: String = "base.learnMoreControl"

    /**
     * Returns the narrower LearnMoreSkin type: onPrimary text on a primary background, with the
     * subtitle text style and the medium shape; the overflow and sticky colour schemes are not
     * read.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): LearnMoreSkin = LearnMoreSkin(
        textColor = colorScheme.onPrimary,
        backgroundColor = colorScheme.primary,
        textStyle = textStyles.subtitleStyle,
        shape = shapes.medium
    )
}

/*
 * Supplies the error control skin under the key "base.errorControl", the same key
 * ErrorStateModifier uses in the features map. provideSkin hands this provider to findOrDefault.
 * createSkin maps the player theme onto the skin: headline style for the header, caption style for
 * the message and code, subtitle style for the button text, and the medium shape for the button.
 * Sizes, margins and the button icon keep ErrorControlSkin's defaults.
 */
package com.evtetec.media.ui.feature.error.composables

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
 * Builds [ErrorControlSkin] from the player color scheme, text styles and shapes.
 */
object ErrorControlSkinProvider : PlayerSkinProvider<PlayerSkin> {
    override val skinKey: String
        get() = "base.errorControl"
    /**
     * Called during composition from ErrorControl, which casts the returned PlayerSkin to
     * ErrorControlSkin.
     */
    @Composable
    override fun provideSkin(): PlayerSkin {
        return  findOrDefault(this)
    }

    /**
     * Header and button text both use onPrimary, and the button background uses primary. Message
     * and code share onBackground with the caption style.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes,
    ): ErrorControlSkin =
        ErrorControlSkin(
            headerColor = colorScheme.onPrimary,
            headerStyle = textStyles.headlineStyle,
            messageColor = colorScheme.onBackground,
            messageStyle = textStyles.captionStyle,
            codeColor = colorScheme.onBackground,
            codeStyle = textStyles.captionStyle,
            buttonBackgroundColor = colorScheme.primary,
            buttonShape = shapes.medium,
            buttonTextColor = colorScheme.onPrimary,
            buttonTextStyle = textStyles.subtitleStyle,
        )
}

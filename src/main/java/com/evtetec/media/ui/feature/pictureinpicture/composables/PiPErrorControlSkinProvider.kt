/*
 * Supplies the skin for the PiP error message under a fixed key. provideSkin hands the lookup to
 * findOrDefault. createSkin builds a skin from the theme: onBackground text on the background
 * colour in the caption style, with maxWidth left at 275.dp. The provider's type is PlayerSkin, so
 * callers must cast, as PiPErrorControl does.
 */
package com.evtetec.media.ui.feature.pictureinpicture.composables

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
 * PiPErrorControlSkinProvider provides the [PiPErrorControlSkin] under its skin key.
 */
public object PiPErrorControlSkinProvider : PlayerSkinProvider<PlayerSkin> {
    /**
     * This key is used for the skin lookup.
     */
    override val skinKey: String
        get() = "base.pictureinpicture.errorControl"

    @Composable
    override fun provideSkin(): PlayerSkin = findOrDefault()

    /**
     * The return type is narrowed to PiPErrorControlSkin, which an override allows.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ): PiPErrorControlSkin = PiPErrorControlSkin(
        headerColor = colorScheme.onBackground,
        backgroundColor = colorScheme.background,
        headerStyle = textStyles.captionStyle,
    )
}

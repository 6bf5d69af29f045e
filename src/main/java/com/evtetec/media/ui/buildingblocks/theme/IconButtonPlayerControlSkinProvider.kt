package com.evtetec.media.ui.buildingblocks.theme

import androidx.annotation.DrawableRes
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Skin provider of an icon button: the icon drawn at [iconSize] in a [size] touch target, tinted
 * with the content colour of the scheme named by [colorSource] (the player scheme when null).
 */
data class IconButtonPlayerControlSkinProvider(
    override val skinKey: String,
    @DrawableRes
    val icon: Int,
    val size: Dp = 48.dp,
    val iconSize: Dp = 24.dp,
    val backgroundColor: Color = Color.Transparent,
    val backgroundShape: Shape = CircleShape,
    val colorSource: ColorSchemeKind? = null,
) : PlayerSkinProvider<IconButtonPlayerControlSkin> {
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes,
    ): IconButtonPlayerControlSkin = IconButtonPlayerControlSkin(
        icon = icon,
        color = when (colorSource) {
            ColorSchemeKind.OVERFLOW -> overflowColorScheme.onBackground
            ColorSchemeKind.STICKY -> stickyColorScheme.onBackground
            null -> colorScheme.onPrimary
        },
        size = size,
        iconSize = iconSize,
        backgroundColor = backgroundColor,
        backgroundShape = backgroundShape,
    )
}

/*
 * Describes the look of an overflow menu entry as optional overrides and turns them into an
 * OverflowMenuControlSkin. Composable lookup goes through findOrDefault. createSkin fills each
 * unset color from the overflow color scheme's onBackground and an unset text style from the
 * shared body style.
 */
package com.evtetec.media.ui.buildingblocks.composables

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.OverflowMenuColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinColorScheme
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkinShapes
import com.evtetec.media.ui.buildingblocks.theme.PlayerTextStyles
import com.evtetec.media.ui.buildingblocks.theme.StickyColorScheme
import com.evtetec.media.ui.buildingblocks.theme.findOrDefault

/**
 * textColor defaults to iconTint, so setting only iconTint = Color.Red also gives red text.
 * Leaving both null makes both onBackground. height defaults to 48.dp.
 */
data class OverflowMenuControlSkinProvider(
    override val skinKey: String,
    @DrawableRes val icon: Int,
    val iconTint: Color? = null,
    val textColor: Color? = iconTint,
    val textStyle: TextStyle? = null,
    val height: Dp = 48.dp
) : PlayerSkinProvider<PlayerSkin> {

    @Composable
    override fun provideSkin(): PlayerSkin = findOrDefault()
    /**
     * Only overflowColorScheme and textStyles are read; the other schemes and shapes are ignored.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ) = OverflowMenuControlSkin(
        icon = icon,
        iconTint = iconTint ?: overflowColorScheme.onBackground,
        textColor = textColor ?: overflowColorScheme.onBackground,
        textStyle = textStyle ?: textStyles.bodyStyle,
        height = height
    )

}

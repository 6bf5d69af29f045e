/*
 * Builds the skin for a playlist icon button from the provider's own fields. When no color is set,
 * it uses the theme's onPrimary color. createSkin receives all the theme schemes but reads only
 * the primary color scheme.
 */
package com.evtetec.media.ui.feature.controls.playlist.composables

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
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
import com.evtetec.media.ui.feature.controls.playlist.PlaylistDimens

/**
 * [PlayerSkinProvider] implementation for Playlist icon button control
 *
 */
data class PlaylistButtonPlayerControlSkinProvider(
    override val skinKey: String,
    @DrawableRes val icon: Int,
    val color: Color? = null,
    val size: Dp = 44.dp,
    val iconSize: Dp = 24.dp,
    @DimenRes val padding: Int = PlaylistDimens.playlistIconButtonPadding
) : PlayerSkinProvider<PlayerSkin> {
    @Composable
    override fun provideSkin(): PlayerSkin = findOrDefault()

    /**
     * The arguments are positional and follow the skin's order: icon, color, iconSize, size,
     * padding. Both sizes are Dp, so swapping them here would still compile. For example, the
     * defaults give a 24 dp icon on a 44 dp button.
     */
    override fun createSkin(
        colorScheme: PlayerSkinColorScheme,
        overflowColorScheme: OverflowMenuColorScheme,
        stickyColorScheme: StickyColorScheme,
        textStyles: PlayerTextStyles,
        shapes: PlayerSkinShapes
    ) = PlaylistButtonPlayerControlSkin(
        icon,
        color ?: colorScheme.onPrimary,
        iconSize,
        size,
        padding
    )
}

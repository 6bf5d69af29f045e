package com.evtetec.media.ui.feature.controls.playlist.composables

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.evtetec.media.ui.buildingblocks.theme.PlayerSkin

/**
 * Skin for [PlaylistButtonPlayerControl].
 *
 * @property icon The DrawableRes to render as an icon.
 * @property color The color of the icon.
 * @property iconSize the size of the icon
 * @property size the size of the button shape
 * @property padding the size of the padding
 */
data class PlaylistButtonPlayerControlSkin(
    @DrawableRes val icon: Int,
    val color: Color,
    val iconSize: Dp,
    val size: Dp,
    @DimenRes val padding: Int
) : PlayerSkin

/*
 * Defines immersive-mode skins for transport controls. The play and pause controls are copied with
 * 30 dp icon skins on a scrim-colored rectangular background, and a loading transport control gets
 * a 30 dp size. iconControlStyle builds each new skin key from the source skin's key, so every
 * immersive variant gets its own key.
 */
package com.evtetec.prism.cards.compose.ui.video.controls

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.withSkin
import com.evtetec.media.ui.feature.controls.transport.composables.LinearSeekBarDefaults
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportControl
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportSkinProvider
import com.evtetec.media.ui.feature.controls.transport.composables.pauseControl
import com.evtetec.media.ui.feature.controls.transport.composables.pauseControlSkin
import com.evtetec.media.ui.feature.controls.transport.composables.playControl
import com.evtetec.media.ui.feature.controls.transport.composables.playTheme
import com.evtetec.prism.compose.cards.CardColors2

/**
 * Copies the play control and changes only its skin, which now uses the immersive play icon.
 */
val rewindControl = playControl.copy(
    skinProvider = playTheme.iconControlStyle(icon = CardColors2.immersivePlayIcon)
)

/**
 * Copies the pause control in the same way, using the immersive pause icon.
 */
val forwardControl = pauseControl.copy(
    skinProvider = pauseControlSkin.iconControlStyle(icon = CardColors2.immersivePauseIcon)
)

/**
 * The skin key is the base key with Immersive appended. The lambda copies the skin with a 30 dp
 * size and the seek bar's minimum padding.
 */
val immersiveStyle = LoadingTransportControl(LoadingTransportSkinProvider.withSkin("${LoadingTransportSkinProvider.skinKey}Immersive") {
    it.copy(size = 30.dp, padding = LinearSeekBarDefaults.minPadding)
})

/**
 * Appends .immersive to the source key and sets a 30 dp button with a 22 dp icon.
 */
private fun IconButtonPlayerControlSkinProvider.iconControlStyle(@DrawableRes icon: Int) = copy(
    skinKey = "${this.skinKey}.immersive",
    icon = icon,
    size = 30.dp,
    iconSize = 22.dp,
    backgroundColor = ColorPalette.scrimDeepest,
    backgroundShape = RectangleShape
)

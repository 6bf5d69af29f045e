package com.evtetec.prism.cards.compose.ui.video.controls

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.defaults.ColorPalette
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.custom
import com.evtetec.media.ui.feature.controls.transport.composables.LinearSeekBarDefaults
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportControl
import com.evtetec.media.ui.feature.controls.transport.composables.LoadingTransportSkinProvider
import com.evtetec.media.ui.feature.controls.transport.composables.PauseTransportControls
import com.evtetec.media.ui.feature.controls.transport.composables.PlayControls
import com.evtetec.prism.compose.cards.CardColors2

/**
 * The stock play control with only its skin swapped for the immersive style.
 */
val rewindControl = PlayControls.playControl.copy(
    identity = PlayControls.playTheme.iconControlStyle(icon = CardColors2.immersivePlayIcon)
)

/**
 * The stock pause control with only its skin swapped for the immersive style.
 */
val forwardControl = PauseTransportControls.pauseControl.copy(
    identity = PauseTransportControls.pauseControlSkin.iconControlStyle(icon = CardColors2.immersivePauseIcon)
)

/**
 * Appending "Immersive" gives this skin its own key, so the base loading skin is unchanged. Its
 * 30dp size matches the immersive buttons.
 */
val immersiveStyle = LoadingTransportControl(custom(LoadingTransportSkinProvider, "${LoadingTransportSkinProvider.skinKey}Immersive") {
    copy(size = 30.dp, padding = LinearSeekBarDefaults.minPadding)
})

/**
 * Appending ".immersive" keeps each derived skin's key distinct from its source. A 22dp icon in a
 * 30dp button leaves 4dp on each side.
 */
private fun IconButtonPlayerControlSkinProvider.iconControlStyle(@DrawableRes icon: Int) = copy(
    skinKey = "${this.skinKey}.immersive",
    icon = icon,
    size = 30.dp,
    iconSize = 22.dp,
    backgroundColor = ColorPalette.scrimDeepest,
    backgroundShape = RectangleShape
)

/*
 * Defines the immersive-mode overflow control. It pairs a skin keyed base.immersiveModeControl and
 * its icon with a control whose action builder returns EpeAction.
 */
package com.evtetec.prism.cards.compose.ui.video.controls

import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControlSkinProvider
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.prism.compose.cards.CardStrings

val immersiveControl: OverflowMenuControlSkinProvider = OverflowMenuControlSkinProvider(
    skinKey = "base.immersiveModeControl",
    icon = CardColors2.immersiveModeControlIcon
)

/**
 * The same label serves as both the icon description and the control name. show always returns
 * true, so the control is never hidden.
 */
val immersiveOverlay: OverflowMenuControl = OverflowMenuControl(
    skinProvider = immersiveControl,
    iconDescription = CardStrings.immersiveModeControlLabel,
    controlName = CardStrings.immersiveModeControlLabel,
    actionBuilder = { EpeAction },
    show = { true }
)

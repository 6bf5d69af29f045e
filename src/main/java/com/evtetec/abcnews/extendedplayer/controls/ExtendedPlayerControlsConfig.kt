/*
 * Defines the extended player's overflow menu control once, on top of the immersive control. It
 * uses the same overflow label whether the menu is open or closed.
 */
package com.evtetec.abcnews.extendedplayer.controls

import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.feature.controls.experience.OverflowMenuAction
import com.evtetec.prism.cards.compose.ui.video.controls.ImmersiveControls
import com.evtetec.prism.compose.cards.CardStrings

/**************************************************************
 * Overflow menu control of the extended player, declared once
 * at top level. It is always visible.
 ***************************************************************/
internal object ExtendedPlayerControlsConfig {
    /**
     * The action provider returns a constant, so every activation dispatches OverflowMenuAction.
     */
    val controlsConfig = OverflowMenuControl(
            control = ImmersiveControls.immersiveControl,
            closeLabel = CardStrings.overflowMenuLabel,
            openLabel = CardStrings.overflowMenuLabel,
            actionProvider = { OverflowMenuAction },
            visibilityProvider = { true }
    )
}

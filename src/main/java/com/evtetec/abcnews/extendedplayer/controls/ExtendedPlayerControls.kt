package com.evtetec.abcnews.extendedplayer.controls

import com.evtetec.media.ui.feature.controls.experience.exitFullscreenControl

/**
 * Container for the minimize control of the extended player.
 */
internal object ExtendedPlayerControls {

    /**
     * Minimize icon control for the player UI.
     * This control is responsibile for minimizing the player when the user
     * taps this control.
     */
    val controls = exitFullscreenControl.copy(
            event = MinimizeAction
    )
}

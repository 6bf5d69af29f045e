/*
 * Feature-state update that sets both flags in the closed-captions slice of the player view state.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class CaptionsStateModifier (
    val captionsEnabled: Boolean,
    val hasCaptions: Boolean
) : FeatureStateUpdate {
    /**
     * Both fields are replaced together, so a caller must pass the current value of any flag it
     * isn't changing.
     */
    override fun apply(current: PlayerViewState): PlayerViewState = current.updateClosedCaptionsControlState {
        it.copy(
            captionsEnabled = captionsEnabled,
            hasCaptions = hasCaptions
        )
    }
}

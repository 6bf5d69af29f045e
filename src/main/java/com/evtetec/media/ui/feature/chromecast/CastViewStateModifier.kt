/*
 * State update that writes the casting flag and display name into the cast control state and keeps
 * its enabled flag; CastControlViewModel applies it on each connection change.
 */
package com.evtetec.media.ui.feature.chromecast

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal data class CastViewStateModifier(
    val isCasting: Boolean,
    val displayName: String
) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        return current.updateCastControl {
            it.copy(
                isCasting = isCasting,
                displayName = displayName
            )
        }
    }
}

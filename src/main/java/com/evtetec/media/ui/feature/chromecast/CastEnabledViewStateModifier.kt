/*
 * State update that replaces only the cast control's enabled flag, leaving the casting flag and
 * display name as they were.
 */
package com.evtetec.media.ui.feature.chromecast

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal data class CastEnabledViewStateModifier(
    val isEnabled: Boolean
) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState {
        return current.updateCastControl { it.copy(isEnabled = isEnabled) }
    }
}

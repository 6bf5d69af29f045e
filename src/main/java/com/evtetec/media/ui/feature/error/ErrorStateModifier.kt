/*
 * Updates the player view state's features map: a non-null error state is put under the
 * "base.errorControl" key, replacing any earlier one, and a null state removes that key.
 */
package com.evtetec.media.ui.feature.error

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal data class ErrorStateModifier(
    private val errorControlViewState: ErrorControlViewState?,
) : FeatureStateUpdate {
    /**
     * copy leaves every other field as it was, and removing an absent key leaves the map
     * unchanged.
     */
    override fun apply(current: PlayerViewState): PlayerViewState =
        current.copy(
            features = if (errorControlViewState != null) {
                current.features + ("base.errorControl" to errorControlViewState)
            } else {
                current.features - "base.errorControl"
            },
        )
}

/*
 * Seeds a feature entry only when its key is absent, so applying the initializer again never
 * overwrites a value that is already set.
 */
package com.evtetec.media.ui.buildingblocks.viewstate

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate

data class FeatureStateInitializer(
    val key: String,
    val value: Any
) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState =
        if (!current.features.containsKey(key)) {
            current.copy(features = current.features + (key to value))
        } else {
            current
        }
}

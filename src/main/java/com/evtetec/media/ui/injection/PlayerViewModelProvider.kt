/*
 * Contract for creating a feature view model for a given player ID.
 */
package com.evtetec.media.ui.injection

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel

interface PlayerViewModelProvider {
    fun createPlayerViewModel(playerId: String): FeatureViewModel
}

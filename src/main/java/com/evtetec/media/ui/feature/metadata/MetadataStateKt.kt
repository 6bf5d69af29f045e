package com.evtetec.media.ui.feature.metadata

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Get metadata view state.
 *
 * @see [MetadataViewState]
 */
internal val PlayerViewState.metadataControlState: MetadataViewState
    get() = getFeature("base.metadataControl")

/**
 * Update metadata state with a modifier.
 *
 * @param modifier Function to modify metadata state.
 *
 * @see [MetadataViewState]
 */
internal fun PlayerViewState.updateMetadataControlState(
    modifier: (MetadataViewState) -> MetadataViewState
): PlayerViewState {
    // Uses the key MetadataViewModel.bind registers; a different key would miss that state.
    return updateFeature("base.metadataControl", modifier)
}

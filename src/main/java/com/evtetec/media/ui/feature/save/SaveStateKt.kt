/*
 * Reads and updates the save feature's state in PlayerViewState under the "base.saveControl" key,
 * which SaveViewModel.bind registers.
 */
package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

val PlayerViewState.saveState: SaveViewState get() = getFeature(
  "base.saveControl",
)

fun PlayerViewState.updateSaveState(modifier: (SaveViewState) -> SaveViewState) = this.updateFeature(
    "base.saveControl",
    modifier,
)

/*
 * Feature state update that sets only the isSaved flag of the save state; it is applied after a
 * load, a save or a remove.
 */
package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class SaveViewStateModifier(
  val isSaved: Boolean,
) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updateSaveState(::applySaved)
  }

  private fun applySaved(saveState: SaveViewState): SaveViewState {
    return saveState.copy(isSaved = this.isSaved)
  }
}

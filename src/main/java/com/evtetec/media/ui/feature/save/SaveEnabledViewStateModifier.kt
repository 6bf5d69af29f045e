/*
 * Feature state update that rewrites only the enabled flag of the save state, through
 * updateSaveState and a data-class copy, leaving isSaved and every other feature as they are.
 */
package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class SaveEnabledViewStateModifier(
  val enabled: Boolean,
) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updateSaveState(::applyEnabled)
  }

  private fun applyEnabled(saveState: SaveViewState): SaveViewState {
    return saveState.copy(enabled = this.enabled)
  }
}

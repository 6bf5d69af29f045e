/*
 * State update that sets the thumbnail's show flag through updateThumbnailControl and keeps the
 * other thumbnail fields.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewState
import com.evtetec.media.ui.feature.core.visibility.updateThumbnailControl

data class ThumbnailEnabledModifier(private val show: Boolean) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updateThumbnailControl { it.withEnabled() }
  }

  private fun ThumbnailViewState.withEnabled(): ThumbnailViewState {
    // The labeled this takes show from the modifier; a bare show here would resolve to the
    // receiver's own field.
    return copy(show = this@ThumbnailEnabledModifier.show)
  }
}

/*
 * State update that sets the thumbnail URL through updateThumbnailControl; null clears it, and the
 * other thumbnail fields are kept.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.core.visibility.ThumbnailViewState
import com.evtetec.media.ui.feature.core.visibility.updateThumbnailControl

data class ThumbnailUrlModifier(private val thumbnailUrl: String?) : FeatureStateUpdate {
  override fun apply(current: PlayerViewState): PlayerViewState {
    return current.updateThumbnailControl() { it.withThumbnailUrl() }
  }

  /**
   * As an extension on ThumbnailViewState, copy runs on the state handed in by
   * updateThumbnailControl, with url set to this modifier's thumbnailUrl.
   */
  private fun ThumbnailViewState.withThumbnailUrl(): ThumbnailViewState =
    copy(url = thumbnailUrl)
}

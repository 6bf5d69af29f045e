/*
 * Feature-state update that sets both mute flags at once. Callers changing only isMuteEnabled pass
 * the current isMute, as MuteFeatureViewModel does.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureStateUpdate
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class VolumeStateModifier (
    val isMute: Boolean,
    val isMuteEnabled: Boolean
) : FeatureStateUpdate {
    override fun apply(current: PlayerViewState): PlayerViewState = current.updateMuteControlState { it.copy(isMute = isMute, isMuteEnabled = isMuteEnabled) }
}

/*
 * Internal accessors for the mute slice of the player view state, under the key "base.muteControl"
 * that MuteFeatureViewModel seeds in bind.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal val PlayerViewState.muteControlState: MuteControlViewState
    get() = this.getFeature<MuteControlViewState>("base.muteControl")

internal fun PlayerViewState.updateMuteControlState(modifier: (MuteControlViewState) -> MuteControlViewState) = this.updateFeature("base.muteControl", modifier)

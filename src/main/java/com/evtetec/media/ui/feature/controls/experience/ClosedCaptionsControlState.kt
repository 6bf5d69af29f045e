/*
 * Typed accessors for the closed-captions slice of the player view state, stored under the key
 * "base.closedCaptionsControl".
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

val PlayerViewState.closedCaptionsControlState: ClosedCaptionsControlViewState
    get() = this.getFeature<ClosedCaptionsControlViewState>("base.closedCaptionsControl")

/**
 * The key must match the one ClosedCaptionsControlViewModel initializes in bind.
 */
fun PlayerViewState.updateClosedCaptionsControlState(modifier: (ClosedCaptionsControlViewState) -> ClosedCaptionsControlViewState) = this.updateFeature("base.closedCaptionsControl", modifier)

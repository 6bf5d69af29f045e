/*
 * Typed accessors that read and replace the overflow feature's state, which PlayerViewState stores
 * under overflowFeatureId.
 */
package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

const val overflowFeatureId = "base.overflowControl"
/**
 * This is an unchecked cast, so it throws if the stored feature has another type.
 */
@Suppress("UnsafeCast")
fun PlayerViewState.overflowControlState(): OverflowControlViewState =
    getFeature(overflowFeatureId) as OverflowControlViewState

fun PlayerViewState.updateOverflowControlState(modifier: (OverflowControlViewState) -> OverflowControlViewState): PlayerViewState =
    updateFeature(overflowFeatureId, modifier)

/*
 * Reads and updates the cast control's state inside PlayerViewState under "base.castControl", the
 * same key CastControlViewModel uses to seed it.
 */
package com.evtetec.media.ui.feature.chromecast

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

val PlayerViewState.castControlState: CastViewState
    get() = getFeature<CastViewState>("base.castControl")

fun PlayerViewState.updateCastControl(
    modifier: (CastViewState) -> CastViewState
): PlayerViewState = updateFeature(
    key = "base.castControl",
    modifier = modifier
)

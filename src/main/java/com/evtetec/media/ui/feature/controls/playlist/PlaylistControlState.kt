/*
 * Reads and replaces the playlist controls' part of the player view state, which is stored under
 * the feature key "base.playlistControl".
 */
package com.evtetec.media.ui.feature.controls.playlist

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal val PlayerViewState.playlistControlState: PlaylistViewState
    get() = getFeature("base.playlistControl")

internal fun PlayerViewState.updatePlaylistControlState(
    modifier: PlaylistViewState.() -> PlaylistViewState
): PlayerViewState {
    return updateFeature("base.playlistControl", modifier)
}

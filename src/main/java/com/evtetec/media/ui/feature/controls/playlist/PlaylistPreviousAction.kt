package com.evtetec.media.ui.feature.controls.playlist

import com.evtetec.media.ui.buildingblocks.actions.Action2

/**
 * Sent by the skip-previous button: play the playlist's previous item, [mediaId].
 */
data class PlaylistPreviousAction(val mediaId: String) : Action2

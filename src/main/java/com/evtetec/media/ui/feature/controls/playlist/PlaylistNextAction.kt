package com.evtetec.media.ui.feature.controls.playlist

import com.evtetec.media.ui.buildingblocks.actions.Action2

/**
 * Sent by the skip-next button: play the playlist's next item, [mediaId].
 */
data class PlaylistNextAction(val mediaId: String) : Action2

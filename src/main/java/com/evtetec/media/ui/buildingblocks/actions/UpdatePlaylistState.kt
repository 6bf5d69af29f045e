/*
 * Action carrying the next and previous media IDs, either of which may be null.
 */
package com.evtetec.media.ui.buildingblocks.actions

data class UpdatePlaylistState(
    val nextMediaId: String?,
    val previousMediaId: String?
) : Action2

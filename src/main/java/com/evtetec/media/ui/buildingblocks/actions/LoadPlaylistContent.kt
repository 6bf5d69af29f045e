package com.evtetec.media.ui.buildingblocks.actions

/**
 * Loads playlist content around the current media ID.
 */
data class LoadPlaylistContent(
    val currentMediaId: String,
    val nextMediaId: String?,
    val previousMediaId: String?
) : Action2

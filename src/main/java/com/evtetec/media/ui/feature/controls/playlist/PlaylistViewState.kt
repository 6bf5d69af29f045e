/*
 * Holds the IDs of the playlist items after and before the current one. Null means none is set.
 */
package com.evtetec.media.ui.feature.controls.playlist

internal data class PlaylistViewState(
    val nextMediaId: String? = null,
    val previousMediaId: String? = null
)

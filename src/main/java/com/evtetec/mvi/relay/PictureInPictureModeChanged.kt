package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker

/**
 * Emitted when the PiP state has changed.
 */
data class PictureInPictureModeChanged(
    val pipState: PipState,
    val mediaId: String = "",
) : MviMarker

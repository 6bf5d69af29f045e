/*
 * Transport control flags, with skip-previous and skip-next off by default and the rest on.
 */
package com.evtetec.media.video.viewmodel

data class TransportControls(
    val skipPrevious: Boolean = false,
    val skipNext: Boolean = false,
    val skipStep: Boolean = true,
    val seekBar: Boolean = true,
    val playPause: Boolean = true
)

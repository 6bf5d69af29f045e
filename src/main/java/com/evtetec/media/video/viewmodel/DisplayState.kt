package com.evtetec.media.video.viewmodel

import com.evtetec.media.video.model.PresentationType

/**
 * Defaults give a non-presented video with resizing disabled.
 */
data class DisplayState(
    /** Stores the presentation state. */
    val state: PresentationType = PresentationType.NON_PRESENTATION,

    /** Whether resizing of the video is enabled. */
    val isResizeEnabled: Boolean = false
)

/*
 * Receives each picture-in-picture state the companion reports for tracking.
 */
package com.evtetec.media.ui.feature.pictureinpicture

import com.evtetec.mvi.relay.PipState

interface PipTracker {
    fun trackState(pipState: PipState)
}

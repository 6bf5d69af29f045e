/*
 * Defines how a control composite is built from a player state; the presenter below calls it every
 * time it binds or rebuilds its controls.
 */
package com.evtetec.media.video.controls

import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.video.config.VideoPlayerCurrentState

interface VideoPlayerControlsConfigurer {
    fun createControlComposite(videoPlayerCurrentState: VideoPlayerCurrentState): ActiveVideoControlComposite
}

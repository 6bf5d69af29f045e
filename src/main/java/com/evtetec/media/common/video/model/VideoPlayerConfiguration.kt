/*
 * Immutable data class of video player feature flags; only enableSaving and enableSettings have no
 * defaults, while picture-in-picture, resize, casting, container tap-forward and lifecycle-pause
 * release default to false, and the rest default to true.
 */
package com.evtetec.media.common.video.model

data class VideoPlayerConfiguration(
    val enableSaving: Boolean,
    val enableSettings: Boolean,
    val enablePictureInPicture: Boolean = false,
    val enableResize: Boolean = false,
    val enableCasting: Boolean = false,
    val enableSkipStep: Boolean = true,
    val enableSeekBar: Boolean = true,
    val enableOverflowMenu: Boolean = true,
    val enablePlayPause: Boolean = true,
    val enableContainerTapForward: Boolean = false,
    val showVideoPlayerOnInitialize: Boolean = true,
    val releaseOnLifecyclePause: Boolean = false,
)

/*
 * Holds video player toggles, and only player reuse is on by default. toString prints them under a
 * different class name.
 */
package com.evtetec.prism.cards.compose.ui.video

data class VideoPlayerFeatureFlags(
    val immersiveModeControl: Boolean = false,
    val playerReuse: Boolean = true,
    val videoPlaylist: Boolean = false
) {
    override fun toString(): String =
        "VideoPlayerComponentBinderFeatureFlags(immersiveModeControl=$immersiveModeControl, playerReuse=$playerReuse, videoPlaylist=$videoPlaylist)"
}

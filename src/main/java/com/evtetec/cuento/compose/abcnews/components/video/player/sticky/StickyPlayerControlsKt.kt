package com.evtetec.cuento.compose.abcnews.components.video.player.sticky

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Composable function to remember and create sticky player controls.
 *
 * By default the sticky player controls contain:
 * - Play/Pause button in the center
 * - Mute/Unmute button
 * - Fullscreen button
 * - Close button
 *
 * @param builder Configures the [StickyPlayerControlsBuilder]
 * @return StickyPlayerControls containing all configured controls
 */
@Composable
fun rememberStickyPlayerControls(
    builder: (StickyPlayerControlsBuilder.() -> Unit)
): StickyPlayerControls {
    // remember has no keys, so the builder runs only on first composition. A different builder
    // lambda on recomposition is ignored.
    return remember {
        StickyPlayerControlsBuilder().apply(builder).build()
    }
}

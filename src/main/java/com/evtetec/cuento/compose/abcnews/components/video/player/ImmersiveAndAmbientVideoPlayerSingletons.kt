package com.evtetec.cuento.compose.abcnews.components.video.player

import androidx.compose.runtime.Composable

// Empty composable lambdas used by the immersive and ambient video player.
internal object ImmersiveAndAmbientVideoPlayerSingletons {
    /**
     * Held once here so every use shares the same empty instance.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {}

    @JvmField
    val lambda2: @Composable () -> Unit = {}
}

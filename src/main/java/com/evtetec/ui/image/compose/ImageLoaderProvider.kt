/*
 * Holds the app-wide image renderer as a static composition local, which composables read through
 * imageLoader.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object ImageLoaderProvider {
    val imageLoader: ImageRenderer
        @Composable
        @ReadOnlyComposable
        get() = localImageLoader.current

    private lateinit var localImageLoader: ProvidableCompositionLocal<ImageRenderer>

    /**
     * Call this before any composable reads imageLoader, because the lateinit local throws if it
     * is read while unset.
     */
    fun setImageLoader(imageLoader: ImageRenderer) {
        localImageLoader = staticCompositionLocalOf { imageLoader }
    }
}

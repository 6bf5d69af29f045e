/*
 * Contract for a composable backend that draws a possibly null URL with the given modifier and
 * options.
 */
package com.evtetec.ui.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier

@Immutable
interface ImageRenderer {
    @Composable
    fun render(url: String?, modifier: Modifier, options: ImageOptions)
}

/*
 * Wraps an animated Dp state and exposes its current value as width.
 */
package com.evtetec.cuento.compose.stackedBar

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp

internal class AnimatedWidth(
    private val widthState: State<Dp>
) {
    val width: Dp get() = widthState.value
}

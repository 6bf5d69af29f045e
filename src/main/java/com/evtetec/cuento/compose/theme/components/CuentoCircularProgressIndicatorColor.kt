/*
 * Groups the indicator's own color with the track color behind it.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class CircularProgressIndicatorColor(
    val color: Color,
    val track: Color,
)

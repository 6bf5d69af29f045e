/*
 * Gives one elevation per interaction state: by default 0.dp for default, pressed and disabled,
 * 1.dp for focused and hovered, 2.dp for dragged.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class ElevationStyle(
    val defaultElevation: Dp = 0.dp,
    val pressedElevation: Dp = 0.dp,
    val focusedElevation: Dp = 1.dp,
    val hoveredElevation: Dp = 1.dp,
    val draggedElevation: Dp = 2.dp,
    val disabledElevation: Dp = 0.dp,
)

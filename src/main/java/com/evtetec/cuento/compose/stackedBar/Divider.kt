/*
 * Immutable value holding a divider's width and color.
 */
package com.evtetec.cuento.compose.stackedBar

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Immutable
data class Divider(val width: Dp, val color: Color)

/*
 * One bar segment: id, relative proportion, color, optional label with label color, and initial
 * expanded flag.
 */
package com.evtetec.cuento.compose.stackedBar

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

@Stable
data class Segment(
    val id: String,
    var proportion: Int,
    val initiallyExpanded: Boolean = false,
    val color: Color,
    val label: String? = null,
    val labelColor: Color = Color.White,
)

/*
 * Mutable record of a segment's start and target width, its index and two animation flags.
 */
package com.evtetec.cuento.compose.stackedBar

import androidx.compose.ui.unit.Dp

data class SegmentState(
    var startWidth: Dp,
    var targetWidth: Dp,
    var segment: Segment,
    var index: Int,
    var animationInitialized: Boolean = false,
    var animationBlendInitialized: Boolean = false
)

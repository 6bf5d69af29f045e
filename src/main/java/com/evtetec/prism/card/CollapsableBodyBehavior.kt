/*
 * Implements the ad card body component Behavior with a collapsed flag and a line count.
 */
package com.evtetec.prism.card

import androidx.compose.runtime.Immutable

@Immutable
data class CollapsableBodyBehavior(
    val collapsed: Boolean,
    val collapsedLineCount: Int
) : Card2.AdCard.BodyComponent2.Behavior

/*
 * Holds an optional left label and right label, each defaulting to null.
 */
package com.evtetec.cuento.compose.stackedBar

import androidx.compose.runtime.Immutable

@Immutable
data class Overlay(
    val textLeft: OverlayLabel.Left? = null,
    val textRight: OverlayLabel.Right? = null
)

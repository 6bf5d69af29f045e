/*
 * Holds seven named padding sizes, from none through extraLarge; no ordering between them is
 * enforced.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.ui.unit.Dp

data class PaddingStyle(
    val none: Dp,
    val extraSmall: Dp,
    val small: Dp,
    val medium: Dp,
    val standard: Dp,
    val large: Dp,
    val extraLarge: Dp
)

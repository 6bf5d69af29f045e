/*
 * Sizes a circular progress indicator; with no arguments, size is 40.dp and strokeWidth is 5.dp.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class CircularProgressIndicatorStyle(
    val size: Dp = 40.dp,
    val strokeWidth: Dp = 5.dp,
)

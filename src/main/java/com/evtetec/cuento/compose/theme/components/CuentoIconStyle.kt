/*
 * Pairs an icon's size with its padding; both must be given.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class IconStyle(
    val size: Dp,
    val iconPadding: PaddingValues,
)

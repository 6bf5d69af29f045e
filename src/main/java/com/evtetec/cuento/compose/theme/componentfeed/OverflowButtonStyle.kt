/*
 * Pairs a size with padding for an overflow button as an immutable value.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp

@Immutable
data class OverflowButtonStyle(val size: Dp, val padding: PaddingValues)

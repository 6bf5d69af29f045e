/*
 * Immutable tooltip padding values: inner content padding and padding around the close icon.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable

@Immutable
data class AbcElectionTooltipStyle(
    val internalPadding: PaddingValues,
    val closeIconPadding: PaddingValues
)

/*
 * Pairs the date text style with the content padding of an election header.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcElectionHeaderStyle(
    val date: CuentoTextStyle,
    val contentPadding: PaddingValues,
)

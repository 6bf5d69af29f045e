/*
 * Holds the one color used for an election header's date.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AbcElectionHeaderColorScheme(
    val dateColor: Color,
)

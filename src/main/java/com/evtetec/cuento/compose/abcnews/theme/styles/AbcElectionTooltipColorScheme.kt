/*
 * Immutable pair of colors: the election tooltip background and close icon tint.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AbcElectionTooltipColorScheme(
    val background: Color,
    val closeIconTint: Color
)

/*
 * Holds the single colour used for a divider as a value type.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.graphics.Color

data class AbcDividerComponentColorScheme(
    val divider: Color
)

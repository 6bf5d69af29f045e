package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable

/**
 * Paddings shared by several ABC News components.
 */
@Immutable
data class PaddingStyles(
    val editorialNotePaddingValues: PaddingValues,
)

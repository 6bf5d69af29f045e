package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

/**
 * Colors of a badge drawn over a card thumbnail: its fill and its text.
 */
@Immutable
data class BadgeColorScheme(
    val badge: BackgroundContentColor,
)

package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

/**
 * Colors of the badge component: its text over its background.
 */
@Immutable
data class AbcBadgeComponentColorScheme(
    val text: BackgroundContentColor,
)

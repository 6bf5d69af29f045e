/*
 * Colors for a program entry: title, metadata and divider, plus a BackgroundContentColor for its
 * badge.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
data class AbcProgramEntryColorScheme(
    val title: Color,
    val metadata: Color,
    val divider: Color,
    val badge: BackgroundContentColor,
)

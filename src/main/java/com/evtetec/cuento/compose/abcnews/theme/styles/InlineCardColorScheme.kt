/*
 * Colors for an inline card's title, metadata and divider, BackgroundContentColor values for its
 * media badge and thumbnail, and a nested BadgeColorScheme for the duration badge.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
data class InlineCardColorScheme(
    val title: Color,
    val metadata: Color,
    val divider: Color,
    val mediaBadgeContentColor: BackgroundContentColor,
    val thumbnailContentColor: BackgroundContentColor,
    val durationBadgeColorScheme: BadgeColorScheme,
)

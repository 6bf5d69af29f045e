package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

/**
 * Color scheme for ABC stacked cards.
 */
@Immutable
data class StackedCardColorScheme(
    /** Color of the card's background. */
    val cardBackground: Color,
    /** Color of the title text. */
    val title: Color,
    /** Color of the divider. */
    val divider: Color,
    /** Color of the secondary text. */
    val secondaryText: Color,
    /** Color of the metadata text. */
    val metaData: Color,
    /** Color of the thumbnail background. */
    val thumbnailBackground: Color,
    /** Tint of the thumbnail placeholder. */
    val thumbnailPlaceholderTint: Color,
    /** Colors for the media badge. */
    val mediaBadge: BackgroundContentColor,
    /** Colors for the state badge. */
    val stateBadge: BackgroundContentColor,
    /** Colors for the duration badge. */
    val durationBadge: BadgeColorScheme,
)

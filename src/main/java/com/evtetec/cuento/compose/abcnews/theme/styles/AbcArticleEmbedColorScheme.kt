package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

/**
 * Color scheme for the ABC article embeds.
 */
@Immutable
data class AbcArticleEmbedColorScheme(
    /**
     * Color of the embed's title text.
     */
    val title: Color,
    /**
     * Color of the embed's description text.
     */
    val description: Color,
    /**
     * Color of the embed's metadata text.
     */
    val metadata: Color,
    /**
     * Colors for the thumbnail content.
     */
    val thumbnailContentColor: BackgroundContentColor,
)

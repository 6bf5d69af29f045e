/*
 * Collects a playlist entry's colours: plain colours for the title and timestamp, background and
 * content pairs for the thumbnail and media badge, and two badge colour schemes.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

@Immutable
data class AbcPlaylistEntryColorScheme(
    val title: Color,
    val timestamp: Color,
    val thumbnailContentColor: BackgroundContentColor,
    val mediaBadgeContentColor: BackgroundContentColor,
    val mediaDurationBadgeColorScheme: BadgeColorScheme,
    val durationBadgeColorScheme: BadgeColorScheme,
)

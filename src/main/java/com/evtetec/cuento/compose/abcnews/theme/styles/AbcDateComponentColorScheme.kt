/*
 * Bundles background and content colour pairs for pinned, recent-post and other dates, plus the
 * share icon colour and the pinned icon.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

data class AbcDateComponentColorScheme(
    val pinned: BackgroundContentColor,
    val other: BackgroundContentColor,
    val recentPost: BackgroundContentColor,
    val shareIcon: Color,
    val pinnedIcon: PinnedIcon
)

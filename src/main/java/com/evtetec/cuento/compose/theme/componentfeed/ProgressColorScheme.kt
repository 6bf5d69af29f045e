package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Color defaults for a progress section.
 *
 * Using:
 * [progressBadgeText] for the progress text
 * [progressBadgeIconTint] for the progress badge icon tint
 * [progressIndicator] as the color of the indicator used to visually represent progress.
 * [progressBackground] used as the background color of the [progressIndicator].
 * [progressTrack] used as the color of the background track.
 */
@Immutable
public data class ProgressColorScheme(
    val progressBadgeText: Color,
    val progressBadgeIconTint: Color,
    val progressIndicator: Color,
    val progressBackground: Color,
    val progressTrack: Color,
)

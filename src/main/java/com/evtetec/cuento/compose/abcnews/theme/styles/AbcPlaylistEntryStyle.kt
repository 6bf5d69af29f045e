/*
 * Defines the immutable look of a playlist entry. It holds text styles for the title and
 * timestamp, the content padding and the Dp spacing between content, badge styles for media and
 * duration, and the corner shape for media.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcPlaylistEntryStyle(
    val title: CuentoTextStyle,
    val timestamp: CuentoTextStyle,
    val contentPadding: PaddingValues,
    val contentSpacing: Dp,
    val mediaBadge: BadgeStyle,
    val durationBadgeStyle: AbcDurationBadgeStyle,
    val mediaCornerShape: Shape,
)

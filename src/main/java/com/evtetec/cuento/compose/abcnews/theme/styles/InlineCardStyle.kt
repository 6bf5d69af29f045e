/*
 * Sizes, shapes, spacing and text styles for an inline card, from its title and thumbnail down to
 * its divider and footer.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.core.AspectRatio

/**
 * durationBadge nests an AbcDurationBadgeStyle, while mediaBadge uses the shared BadgeStyle type.
 */
@Immutable
data class InlineCardStyle(
    val title: CuentoTextStyle,
    val metadata: CuentoTextStyle,
    val metaDataPaddingValues: PaddingValues,
    val imageWidth: Dp,
    val imageRadius: Shape,
    val contentSpacing: Dp,
    val mediaBadge: BadgeStyle,
    val durationBadge: AbcDurationBadgeStyle,
    val dividerThickness: Dp,
    val footerPadding: PaddingValues,
    val thumbnailAspectRatio: AspectRatio,
)

/*
 * Bundles the text style, inner and outer padding, icon spacing and size, alignment and shape used
 * to draw a duration badge.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Compose treats this as stable, so equal instances, compared field by field, let readers skip
 * recomposition.
 */
@Immutable
data class AbcDurationBadgeStyle(
    val text: CuentoTextStyle,
    val internalPadding: PaddingValues,
    val externalPaddingValues: PaddingValues,
    val internalSpacing: Dp,
    val iconSize: Dp,
    val alignment: Alignment,
    val shape: Shape,
)

/*
 * Sizes, paddings, shapes and a column count for a not-yet-projected section that has collapsed
 * and expanded states, with a separate title shape for each state.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/**
 * The title style is given as a string id, unlike the CuentoTextStyle objects used by the other
 * style classes.
 */
@Immutable
data class NotYetProjectedStyle(
    val height: Dp,
    val contentPadding: PaddingValues,
    val titleStyleId: String,
    val iconSize: Dp,
    val paragraphIconPadding: Dp,
    val columnCount: Int,
    val expandedContentPadding: PaddingValues,
    val expandedContentItemPadding: PaddingValues,
    val expandedContentItemSpacing: Dp,
    val expandedContentShape: Shape,
    val expandedContentMinHeight: Dp,
    val titleShapeCollapsed: Shape,
    val titleShapeExpanded: Shape,
    val expandedSectionShape: Shape
)

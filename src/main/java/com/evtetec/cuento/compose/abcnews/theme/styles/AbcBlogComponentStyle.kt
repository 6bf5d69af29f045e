/*
 * Holds the measurements, shapes and text styles of a blog component, from card padding and the
 * live badge title through entry rows to the footer and thumbnail shape.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Top and bottom card padding are separate PaddingValues, and entry rows have their own timestamp,
 * title, dot size and divider width.
 */
@Immutable
data class AbcBlogComponentStyle(
    val cardPaddingTop: PaddingValues,
    val cardPaddingBottom: PaddingValues,
    val liveBadgeTitle: CuentoTextStyle,
    val iconSize: Dp,
    val inlineAction: CuentoTextStyle,
    val title: CuentoTextStyle,
    val entryTimestamp: CuentoTextStyle,
    val entryTitle: CuentoTextStyle,
    val entryDotIndicatorSize: Dp,
    val entryDividerWidth: Dp,
    val footer: CuentoTextStyle,
    val thumbnailShape: Shape
)

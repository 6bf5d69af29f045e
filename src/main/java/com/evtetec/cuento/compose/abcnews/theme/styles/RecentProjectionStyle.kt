/*
 * Bundles styling for a recent projection view: a nested style for the not-yet-projected case,
 * footer text, content padding, spacing and shape, divider padding, header sizes and paragraph
 * icon padding.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Header image size is split into projected and closed values, so the caller picks one per state;
 * sizes are Dp, scaling with screen density.
 */
@Immutable
data class RecentProjectionStyle(
    val notYetProjected: NotYetProjectedStyle,
    val footerText: CuentoTextStyle,
    val contentPadding: PaddingValues,
    val contentInternalPadding: PaddingValues,
    val contentInternalSpacing: Dp,
    val contentShape: Shape,
    val dividerPaddingValues: PaddingValues,
    val headerWidth: Dp,
    val headerInternalSpacing: Dp,
    val projectedHeaderImageSize: Dp,
    val closedHeaderImageSize: Dp,
    val paragraphIconPadding: Dp
)

/*
 * Gathers pull quote sizing: text styles for quote and attribution, divider thickness, spacing
 * after the divider, text and attribution, image sizes and padding. Only quoteWidth is a plain
 * Float rather than Dp.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class PullQuoteStyle(
    val quoteTextStyle: CuentoTextStyle,
    val attributionTextStyle: CuentoTextStyle,
    val dividerThickness: Dp,
    val quoteTopDividerBottomSpace: Dp,
    val quoteTopDividerBetweenSpace: Dp,
    val quoteTextBottomSpace: Dp,
    val quoteAttributionBottomSpace: Dp,
    val quoteImageSize: Dp,
    val attributionImageSize: Dp,
    val attributionImageEndSpace: Dp,
    val quotePadding: Dp,
    val quoteWidth: Float
)

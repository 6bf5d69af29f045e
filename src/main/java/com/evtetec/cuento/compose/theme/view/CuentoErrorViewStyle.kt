/*
 * Groups the typography and retry-button sizing an error view is drawn with; the title and body
 * styles, the button shape and its minimum width and height must be given, while the rest have
 * defaults.
 */
package com.evtetec.cuento.compose.theme.view

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Paddings default to fixed sizes (40.dp above the retry button, 22.dp horizontally), while
 * textMaxWidth defaults to Dp.Unspecified, which carries no size.
 */
@Immutable
public data class CuentoErrorViewStyle(
    public val title: CuentoTextStyle,
    public val body: TextStyle,
    public val retryButtonCornerShape: Shape,
    public val retryButtonMinWidth: Dp,
    public val retryButtonMinHeight: Dp,
    public val retryButtonPaddingTop: Dp = 40.dp,
    public val textMaxWidth: Dp = Dp.Unspecified,
    public val errorViewHorizontalPadding: Dp = 22.dp,
)

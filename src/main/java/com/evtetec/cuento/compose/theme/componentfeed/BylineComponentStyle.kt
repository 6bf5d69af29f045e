/*
 * Groups a byline's styling: text styles for its content and contributor link, plus sizes and
 * paddings for a logo and a contributor image.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class BylineComponentStyle(
    val content: CuentoTextStyle,
    val contributorLink: CuentoTextStyle,
    val logoSize: Dp,
    val logoPadding: Dp,
    val contributorImageSize: Dp,
    val contributorImagePadding: Dp
)

/*
 * Holds fixed layout and text settings for an airing-live-now element: outer padding and shape,
 * logo size, title and live-now text styles, and separate padding and shape for the live-now part.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcAiringLiveNowStyle(
    val containerPadding: PaddingValues,
    val logoSize: Dp,
    val logoPadding: PaddingValues,
    val titlePadding: PaddingValues,
    val title: CuentoTextStyle,
    val liveNowPadding: PaddingValues,
    val liveNowInnerPadding: PaddingValues,
    val liveNowShape: Shape,
    val liveNow: CuentoTextStyle,
    val shape: Shape,
)

/*
 * Bundles the text styles, paddings, spacings, divider widths and shape that set a program entry's
 * look as one value object.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcProgramEntryStyle(
    val title: CuentoTextStyle,
    val metadata: CuentoTextStyle,
    val contentPadding: PaddingValues,
    val contentSpacing: Dp,
    val dividerWidth: Dp,
    val dividerSpacing: Dp,
    val headingOuterPadding: PaddingValues,
    val headingInnerPadding: PaddingValues,
    val metadataDividerPadding: PaddingValues,
    val metadataDividerWidth: Dp,
    val shape: Shape
)

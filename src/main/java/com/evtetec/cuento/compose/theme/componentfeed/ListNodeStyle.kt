/*
 * Groups the title and listing text styles, the divider padding, the listing icon size and its
 * vertical alignment for a list node. It also supplies defaults for the clip shapes and the
 * divider thickness.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * Both shapes in verticalClips default to ShapeDefaults.zeroCornerShape, and dividerThickness
 * defaults to DividerDefaults.Thickness from Material 3. Callers may leave out either of them.
 */
@Immutable
data class ListNodeStyle(

    val title: CuentoTextStyle,

    val dividerPadding: PaddingValues,

    val listingStyle: CuentoTextStyle,

    val listingIconSize: Dp,

    val listingIconAlignment: Alignment.Vertical,

    val verticalClips: Pair<Shape, Shape> = ShapeDefaults.zeroCornerShape to ShapeDefaults.zeroCornerShape,

    val dividerThickness: Dp = DividerDefaults.Thickness,
)

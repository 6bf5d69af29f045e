package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.practical.DimensionConstraint

/**
 * Defines ABC-specific cosmetic properties the Prism `Interest Tag` component uses while configuring itself.
 *
 * @property shape Shape to give button.
 * @property title Defines the style of the button title.
 * @property height Defines the height of the button.
 * @property centerFixedWidth Defines the button width when the button is in the center of the layout.
 * @property leftWrappedWidth Defines the button width when the button is at the ending of the layout.
 */
@Immutable
data class InterestTagButtonStyle(
    val shape: Shape,
    val title: CuentoTextStyle,
    val height: Dp,
    val centerFixedWidth: DimensionConstraint,
    val leftWrappedWidth: DimensionConstraint,
)

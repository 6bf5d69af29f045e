package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.abcnews.components.TooltipAppearance

/**
 * Defines ABC-specific cosmetic properties the Prism `KeyRaces` component uses while configuring itself.
 *
 * @property containerPadding The padding for the keys races component.
 * @property emptyStateWidths The widths for the empty state on key races component.
 * @property defaultSpacer The default horizontal space between the component's elements.
 * @property subHeaderPadding The padding for the sub header on key races component.
 * @property subHeaderParagraphPadding The padding for the sub header text paragraph.
 * @property emptyStateShape The shape for the empty state on key races component.
 * @property leadingImageWidth The width for the leading image on key races component.
 * @property horizontalSpacer The horizontal space between the component's elements.
 * @property ratio The ratio for the image on key races component.
 * @property ratioProportion The aspect ratio for the image on key races component.
 * @property tooltipAppearance The tooltip for the key races component.
 * @property iconPadding The padding for the icon on key races component.
 * @property stackBarCorner The stack bar shape for key races component.
 * @property iconSize The key races icon size.
 */
@Immutable
data class KeyRacesStyle(
    val containerPadding: PaddingValues,
    val emptyStateWidths: List<Dp>,
    val defaultSpacer: Dp,
    val subHeaderPadding: PaddingValues,
    val emptyStateShape: RoundedCornerShape,
    val leadingImageWidth: Dp,
    val subHeaderParagraphPadding: PaddingValues,
    val horizontalSpacer: Dp,
    val ratio: Float,
    val ratioProportion: Int,
    val tooltipAppearance: TooltipAppearance,
    val iconPadding: PaddingValues,
    val stackBarCorner: RoundedCornerShape,
    val iconSize: Dp,
)

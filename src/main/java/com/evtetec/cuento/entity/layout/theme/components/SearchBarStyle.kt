package com.evtetec.cuento.entity.layout.theme.components

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.DpPaddingValues
import com.evtetec.prism.compose.cards.CardColors2

/**
 * Style for the [SearchBar] component.
 *
 * @property shape Shape of the input field's container
 * @property height Height of the input field's container
 * @property padding Padding of the input field's container
 * @property contentPadding Padding within the input field's container
 * @property text [CuentoTextStyle] for input field text
 * @property icon Icon to be used across the input field.
 * @property iconPadding Padding values to be assigned to the icon.
 */
@Immutable
data class SearchBarStyle(
    val shape: Shape = RectangleShape,
    val height: Dp = Dp.Unspecified,
    val padding: DpPaddingValues = DpPaddingValues(),
    val contentPadding: DpPaddingValues = DpPaddingValues(),
    val text: CuentoTextStyle = CuentoTextStyle(TextStyle.Default),
    @DrawableRes val icon: Int = CardColors2.searchIcon,
    val iconPadding: DpPaddingValues = DpPaddingValues(),
)

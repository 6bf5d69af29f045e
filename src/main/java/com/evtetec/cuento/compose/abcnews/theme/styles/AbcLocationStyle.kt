/*
 * Pairs the text style and the padding used to show a location, as one immutable value.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class AbcLocationStyle(
    val textStyle: CuentoTextStyle,
    val paddingValues: PaddingValues,
)

package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Style of the location line above local content.
 */
@Immutable
data class AbcLocationHeaderStyle(
    val locationText: CuentoTextStyle,
    val locationPadding: PaddingValues,
)

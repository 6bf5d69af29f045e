/*
 * Groups the styles a location search component uses: its input field, search text, and separate
 * location styles for enable-location, location, current-location and no-location-found entries.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.components.InputFieldStyle

/**
 * As a data class, instances with equal styles compare equal.
 */
@Immutable
data class AbcSearchLocationComponentStyle(
    val cuentoInputFieldStyle: InputFieldStyle,
    val enableLocation: AbcLocationStyle,
    val location: AbcLocationStyle,
    val currentLocation: AbcLocationStyle,
    val noLocationFound: AbcLocationStyle,
    val searchTextStyle: CuentoTextStyle
)

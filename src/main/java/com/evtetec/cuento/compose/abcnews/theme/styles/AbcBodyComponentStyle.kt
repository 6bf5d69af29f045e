package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Class containing text styles used for Body Components
 * @param epeContent Text style used for EPE content
 * @param copyright Text style used for copyright text
 */
@Immutable
data class AbcBodyComponentStyle(
    val epeContent: CuentoTextStyle,
    val copyright: CuentoTextStyle,
)

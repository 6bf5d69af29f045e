package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Style of the labels drawn next to ABC News icons.
 */
@Immutable
data class IconStyles(
    val padding: CuentoTextStyle,
)

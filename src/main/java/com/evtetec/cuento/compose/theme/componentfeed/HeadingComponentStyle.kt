/*
 * Bundles one text style per heading level, from title1 down to subHeadline, plus the
 * TextSpanStyle type that BodyComponentStyle also uses.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

@Immutable
data class HeadingComponentStyle(
    val title1: CuentoTextStyle,
    val title2: CuentoTextStyle,
    val title3: CuentoTextStyle,
    val headline: CuentoTextStyle,
    val subHeadline: CuentoTextStyle,
    val textSpanStyle: TextSpanStyle
)

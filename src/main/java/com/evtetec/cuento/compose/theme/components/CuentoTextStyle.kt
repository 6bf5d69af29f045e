/*
 * Bundles a Compose TextStyle with line limits, padding, alignment and an all-caps flag; by
 * default it has one minimum line, no maximum, zero padding and no alignment.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Immutable
data class CuentoTextStyle(
    val textStyle: TextStyle,
    val minimumLines: Int = 1,
    val maxLines: Int = Int.MAX_VALUE,
    val padding: PaddingValues = PaddingValues(),
    val textAlign: TextAlign? = null,
    val textAllCaps: Boolean = false,
)

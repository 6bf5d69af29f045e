/*
 * Holds the two colors an error view uses for its title and body text.
 */
package com.evtetec.cuento.compose.theme.view

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class CuentoErrorViewColor(
    val title: Color,
    val body: Color,
)

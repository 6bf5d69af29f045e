package com.evtetec.cuento.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * A Material color scheme together with the extra colors used for the update state.
 */
public data class UpdateColorScheme(
    val material: ColorScheme,
    val background: Color,
    val button: Color,
    val downloadButtonText: Color,
    val divider: Color,
)

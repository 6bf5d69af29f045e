/*
 * Pairs a Material 3 color scheme with the toolbar colors for the software license view.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.material3.ColorScheme
import com.evtetec.cuento.compose.theme.components.sofwarelicense.SoftwareLicenseToolbarColor

public data class SoftwareLicenseColorScheme(
    val material: ColorScheme,
    val toolbar: SoftwareLicenseToolbarColor,
)

/*
 * Pairs a light and a dark SoftwareLicenseColorScheme for theming the license screen.
 */
package com.evtetec.softwarelicense.model

import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme

data class SoftwareLicenseThemeConfiguration(
    val lightColorScheme: SoftwareLicenseColorScheme,
    val darkColorScheme: SoftwareLicenseColorScheme
)

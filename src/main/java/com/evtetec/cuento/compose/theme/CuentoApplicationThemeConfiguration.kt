package com.evtetec.cuento.compose.theme

import com.evtetec.cuento.compose.theme.defaults.CuentoThemeDefaults

/**
 * Configuration to use for calling [CuentoApplicationTheme].
 */
data class CuentoApplicationThemeConfiguration(
    val lightColorScheme: CuentoColorScheme = CuentoThemeDefaults.lightTheme,
    val darkColorScheme: CuentoColorScheme = CuentoThemeDefaults.darkTheme,
    val compactStyle: CuentoStyle = CuentoThemeDefaults.typography,
    val regularStyle: CuentoStyle = CuentoThemeDefaults.typographyAlt,
    val expandedStyle: CuentoStyle = CuentoThemeDefaults.typographyWide,
)

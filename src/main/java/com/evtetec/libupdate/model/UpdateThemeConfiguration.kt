/*
 * Pairs the light and dark color schemes that UpdateScreenTheme chooses between.
 */
package com.evtetec.libupdate.model

import com.evtetec.cuento.compose.theme.UpdateColorScheme

data class UpdateThemeConfiguration(
    val lightColorScheme: UpdateColorScheme,
    val darkColorScheme: UpdateColorScheme
)

/*
 * Bundles the light and dark color schemes and the compact and regular styles that LayoutTheme
 * chooses from. Each default style is a separate TypographyLayoutTheme built from fresh
 * ComposeStyleDefaults.
 */
package com.evtetec.cuento.entity.layout.theme

import com.evtetec.cuento.compose.theme.defaults.ComposeStyleDefaults
import com.evtetec.cuento.entity.layout.theme.defaults.LayoutThemeDefaults
import com.evtetec.cuento.entity.layout.theme.defaults.TypographyLayoutTheme

data class LayoutThemeConfiguration(
    val lightColorScheme: LayoutColorScheme = LayoutThemeDefaults.lightTheme,
    val darkColorScheme: LayoutColorScheme  = LayoutThemeDefaults.darkTheme,
    val compactStyle: LayoutStyle = TypographyLayoutTheme(ComposeStyleDefaults()),
    val regularStyle: LayoutStyle = TypographyLayoutTheme(ComposeStyleDefaults()),
)

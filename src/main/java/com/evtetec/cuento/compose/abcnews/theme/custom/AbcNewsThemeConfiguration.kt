/*
 * Holds light and dark color schemes plus three theme specs, one each for compact, regular and
 * expanded sizes.
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

data class AbcNewsThemeConfiguration(
    val lightColorScheme: CustomThemeComponents,
    val darkColorScheme: CustomThemeComponents,
    val compactStyle: AbcNewsThemeSpec,
    val regularStyle: AbcNewsThemeSpec,
    val expandedStyle: AbcNewsThemeSpec
)

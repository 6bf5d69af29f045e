/*
 * Supplies a color scheme and typography to Compose content through composition locals.
 * UpdateScreenTheme picks the dark or light scheme from the configuration and provides both values
 * to its content. Reads made outside such a provider fall back to default factories that throw.
 */
package com.evtetec.libupdate.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.cuento.compose.theme.UpdateColorScheme
import com.evtetec.libupdate.model.UpdateThemeConfiguration

/**
 * The default factory runs only when no provider is in scope, so reading either local outside
 * UpdateScreenTheme throws IllegalStateException.
 */
val LocalColorScheme = compositionLocalOf { defaultColorScheme() }
val LocalTypography = compositionLocalOf { defaultTypography() }

private fun defaultColorScheme(): UpdateColorScheme {
    error("No colors found!")
}

private fun defaultTypography(): PrismTypography {
    error("No typography found!")
}

/**
 * This connects the library's theme configuration to the theme implementation
 * by providing the theme values to all composables within the [content]
 */
@Composable
fun UpdateScreenTheme(
    theme: UpdateThemeConfiguration,
    typography: PrismTypography,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme follows the system setting unless passed; true selects darkColorScheme.
    val colorScheme = if(darkTheme) theme.darkColorScheme else theme.lightColorScheme
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalTypography provides typography,
        content = { content() }
    )
}

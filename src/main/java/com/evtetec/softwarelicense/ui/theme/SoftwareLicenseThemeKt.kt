/*
 * Supplies theme values to composable content through two static composition locals.
 * SoftwareLicenseTheme takes the dark or light color scheme from the configuration, following the
 * system setting by default, and provides it with typography around content. Outside any provider
 * the locals fall back to the defaults built here.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme
import com.evtetec.softwarelicense.model.SoftwareLicenseThemeConfiguration

public val LocalColorScheme: ProvidableCompositionLocal<SoftwareLicenseColorScheme> =
    staticCompositionLocalOf { defaultColorScheme() }

public val LocalTypography: ProvidableCompositionLocal<SoftwareLicenseTypography> =
    staticCompositionLocalOf { defaultTypography() }

private fun defaultColorScheme(): SoftwareLicenseColorScheme {
    return SoftwareLicenseColors.colorScheme()
}

private fun defaultTypography(): SoftwareLicenseTypography {
    return SoftwareLicenseTypography()
}

@Composable
public fun SoftwareLicenseTheme(
    theme: SoftwareLicenseThemeConfiguration,
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // The typography passed on is whatever is already current here, so a nested theme keeps the
    // outer typography and the top level gets the default.
    CompositionLocalProvider(
        LocalColorScheme provides if (darkTheme) {
            theme.darkColorScheme
        } else {
            theme.lightColorScheme
        },
        LocalTypography provides typography,
    ) {
        content()
    }
}

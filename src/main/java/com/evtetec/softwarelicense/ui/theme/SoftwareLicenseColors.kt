/*
 * Builds the fallback color scheme for the software license screens: Material's default light
 * colors, plus a toolbar with a white background and a black title and action icon.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.sofwarelicense.SoftwareLicenseToolbarColor

/**
 * The library's own colors, used when no SoftwareLicenseTheme provides a scheme.
 */
internal object SoftwareLicenseColors {
    /**
     * Builds a new scheme on every call rather than keeping one.
     */
    fun colorScheme(): SoftwareLicenseColorScheme = SoftwareLicenseColorScheme(
        material = lightColorScheme(),
        toolbar = SoftwareLicenseToolbarColor(
            background = Color.White,
            title = Color.Black,
            actionIcon = BackgroundContentColor(foreground = Color.Black),
        ),
    )
}

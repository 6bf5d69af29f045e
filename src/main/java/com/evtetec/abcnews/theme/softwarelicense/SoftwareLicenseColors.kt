/*
 * Builds the license screen's color schemes from the app palette. Light uses a white page with
 * black text, and dark uses a Gray10 page with white text. The toolbar background, title and
 * action icon repeat the page's own background and foreground, so the toolbar matches the page.
 * The Material schemes set only background and onBackground, and every other role keeps the
 * Material 3 default.
 */
package com.evtetec.abcnews.theme.softwarelicense

import androidx.compose.material3.darkColorScheme as materialDarkColorScheme
import androidx.compose.material3.lightColorScheme as materialLightColorScheme
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.cuento.compose.theme.SoftwareLicenseColorScheme
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.sofwarelicense.SoftwareLicenseToolbarColor

/**
 * The app's light and dark colors for the open-source licenses screen.
 */
object SoftwareLicenseColors {
    /**
     * A function rather than a value, so each call builds a new scheme object, unlike the values
     * in UpdateInfo.
     */
    fun lightColorScheme(): SoftwareLicenseColorScheme = SoftwareLicenseColorScheme(
        material = materialLightColorScheme(
            background = AbcNewsColorPalette.White,
            onBackground = AbcNewsColorPalette.Black,
        ),
        toolbar = SoftwareLicenseToolbarColor(
            background = AbcNewsColorPalette.White,
            title = AbcNewsColorPalette.Black,
            actionIcon = BackgroundContentColor(foreground = AbcNewsColorPalette.Black),
        ),
    )

    /**
     * Gray10 is the same dark page background that the update screen uses.
     */
    fun darkColorScheme(): SoftwareLicenseColorScheme = SoftwareLicenseColorScheme(
        material = materialDarkColorScheme(
            background = AbcNewsColorPalette.Gray10,
            onBackground = AbcNewsColorPalette.White,
        ),
        toolbar = SoftwareLicenseToolbarColor(
            background = AbcNewsColorPalette.Gray10,
            title = AbcNewsColorPalette.White,
            actionIcon = BackgroundContentColor(foreground = AbcNewsColorPalette.White),
        ),
    )
}

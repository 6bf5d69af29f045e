/*
 * Holds the update screen's two color schemes as values built once, when the object is first used.
 * Both schemes draw the download button text in white, and only the page, button and divider
 * colors differ.
 */
package com.evtetec.abcnews.theme.update

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import com.evtetec.abcnews.theme.AbcNewsColorPalette
import com.evtetec.cuento.compose.theme.UpdateColorScheme

/**
 * The app's light and dark colors for the update screen.
 */
object UpdateInfo {
    /**
     * Light: white page with black text, a DarkNavy button and a Gray2 divider.
     */
    val lightColorScheme: UpdateColorScheme = UpdateColorScheme(
        material = lightColorScheme(
            background = AbcNewsColorPalette.White,
            onBackground = AbcNewsColorPalette.Black,
        ),
        background = AbcNewsColorPalette.White,
        button = AbcNewsColorPalette.DarkNavy,
        downloadButtonText = AbcNewsColorPalette.White,
        divider = AbcNewsColorPalette.Gray2,
    )

    /**
     * Dark: Gray10 page with white text, a Blue4 button in place of DarkNavy, and a Gray7 divider.
     */
    val darkColorScheme: UpdateColorScheme = UpdateColorScheme(
        material = darkColorScheme(
            background = AbcNewsColorPalette.Gray10,
            onBackground = AbcNewsColorPalette.White,
        ),
        background = AbcNewsColorPalette.Gray10,
        button = AbcNewsColorPalette.Blue4,
        downloadButtonText = AbcNewsColorPalette.White,
        divider = AbcNewsColorPalette.Gray7,
    )
}

/*
 * Gets a style's background color for Compose, or Color.Unspecified when the background isn't a
 * Background.Color.
 */
package com.evtetec.practical.view

import androidx.compose.ui.graphics.Color
import com.evtetec.practical.Background
import com.evtetec.practical.colorOrUnspecified

fun ViewStyleConfiguration.backgroundColor(): Color {
    return (background as? Background.Color)?.let { colorOrUnspecified(it.color) }
        ?: Color.Unspecified
}

package com.evtetec.practical

import androidx.compose.ui.graphics.Color
import com.evtetec.practical.provider.ColorProvider

/**
 * Converts a [ColorSource] into a [Color].
 * Reference ids are resolved through [colorProvider].
 */
fun ColorSource.resolveColor(colorProvider: ColorProvider): Color {
    return when (this) {
        is ColorSource.ReferenceId -> Color(colorProvider.getColor(id))
        is ColorSource.ColorValue -> color
    }
}

/**
 * Returns the fixed color of a [ColorSource.ColorValue],
 * or [Color.Unspecified] when the color would need a provider to be resolved.
 */
fun colorOrUnspecified(colorSource: ColorSource): Color {
    // A ReferenceId gives Color.Unspecified here rather than an error, since there is no provider
    // to resolve it.
    return (colorSource as? ColorSource.ColorValue)?.color ?: Color.Unspecified
}

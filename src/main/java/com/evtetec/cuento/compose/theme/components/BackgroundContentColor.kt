/*
 * Pairs a foreground colour with an optional background. As a data class it gets equals, hashCode
 * and copy, and only toString is replaced.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
public data class BackgroundContentColor(
    public val foreground: Color,
    public val background: Color = Color.Unspecified
) {
    override fun toString(): String {
        return "CuentoBackgroundContentColor(foreground=$foreground, background=$background)"
    }
}

/*
 * Reads the color scheme and style provided by the nearest LayoutTheme. Without one, the locals'
 * default factories supply the light scheme and a default typography style.
 */
package com.evtetec.cuento.entity.layout.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object LayoutThemeAccessor {

    val colorScheme: LayoutColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val style: LayoutStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalStyle.current
}

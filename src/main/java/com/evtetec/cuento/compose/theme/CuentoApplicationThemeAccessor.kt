/*
 * Reads the current color scheme and style from the nearest provided composition locals; the
 * getters are read-only composables, so they work only during composition.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object CuentoApplicationThemeAccessor {

    val colorScheme: CuentoColorScheme
        @Composable
        @ReadOnlyComposable
        get() = LocalColorScheme.current

    val style: CuentoStyle
        @Composable
        @ReadOnlyComposable
        get() = LocalStyle.current
}

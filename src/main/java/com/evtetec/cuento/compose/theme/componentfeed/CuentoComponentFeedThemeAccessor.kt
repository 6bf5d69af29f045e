/*
 * Gives composables the current feed color scheme and style by reading two composition locals.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object CuentoComponentFeedThemeAccessor {
    /**
     * Both getters only read a local, so they can be read-only composables and must be called
     * during composition.
     */
    val colorScheme: ComponentFeedColorScheme
        @Composable
        @ReadOnlyComposable
        get() = colorSchemeLocal.current

    val style: ComponentFeedStyle
        @Composable
        @ReadOnlyComposable
        get() = configurationLocal.current
}

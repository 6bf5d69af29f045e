package com.evtetec.cuento.compose.abcnews.theme.custom

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Use this class to access the theme styles.
 */
object AbcNewsThemeAccessor {
    /**
     * Reads the current composition's value, so it can only be called from composable code.
     */
    val colorScheme: CustomThemeComponents
        @Composable
        @ReadOnlyComposable
        get() = LocalAbcNewsColorScheme.current

    /**
     * This is all of the styling.
     */
    val style: AbcNewsThemeSpec
        @Composable
        @ReadOnlyComposable
        get() = LocalAbcNewsStyle.current
}

/*
 * Provides the layout theme to a composable subtree. It picks the dark or light color scheme and
 * the style for the current width class, then exposes them and the width class through composition
 * locals. The color holder is remembered once and refreshed in place on each recomposition, so its
 * identity stays stable while its fields follow the configuration. Code reads these values through
 * LayoutThemeAccessor.
 */
package com.evtetec.cuento.entity.layout.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.helper.findActivity
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass
import com.evtetec.cuento.compose.theme.defaults.ComposeStyleDefaults
import com.evtetec.cuento.entity.layout.theme.defaults.LayoutThemeDefaults
import com.evtetec.cuento.entity.layout.theme.defaults.TypographyLayoutTheme
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi

/**
 * Static local: replacing the provided object recomposes the whole subtree. Because the holder
 * keeps one identity, only readers of changed fields recompose.
 */
val LocalColorScheme = staticCompositionLocalOf<LayoutColorScheme> {
    defaultColorScheme()
}

val LocalStyle = staticCompositionLocalOf<LayoutStyle> {
    defaultStyle()
}


@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun LayoutTheme(
    configuration: LayoutThemeConfiguration,
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) {
    // An explicit darkTheme wins, and null falls back to the system setting. remember copies only
    // the first chosen scheme; update(update) then copies the current choice into that copy on
    // every recomposition. For example, switching to dark keeps the same holder but swaps in the
    // dark scheme's four components.
    val colorScheme = (darkTheme ?: isSystemInDarkTheme())
        .let { darkTheme ->
            if (darkTheme) configuration.darkColorScheme
            else configuration.lightColorScheme
        }
        .let { update -> remember { update.copy() }.apply { update(update) } }

    val activity = LocalContext.current.findActivity()
    val sizeClass = calculateWindowSizeClass(activity = activity)
    // The provided width class and the style both follow the current one
    val widthSizeClass by remember(sizeClass.widthSizeClass) { mutableStateOf(sizeClass.widthSizeClass) }
    val style = sizeClass.widthSizeClass.selectStyle(configuration)

    CompositionLocalProvider(
        LocalWindowWidthSizeClass provides widthSizeClass,
        LocalColorScheme provides colorScheme,
        LocalStyle provides style
    ) {
        content()
    }
}

/**
 * Used only when no LayoutTheme is above the reader; it ignores dark mode.
 */
private fun defaultColorScheme() = LayoutThemeDefaults.lightTheme
private fun defaultStyle(): LayoutStyle = TypographyLayoutTheme(ComposeStyleDefaults())

/**
 * Medium and Expanded widths get the regular style; Compact and any other value get the compact
 * style.
 */
private fun WindowWidthSizeClass.selectStyle(configuration: LayoutThemeConfiguration): LayoutStyle =
    when(this) {
        WindowWidthSizeClass.Medium, WindowWidthSizeClass.Expanded -> configuration.regularStyle
        else -> configuration.compactStyle
    }

/*
 * Provides the ABC News colour scheme, the layout style and the window width class to composed
 * content through composition locals. AbcNewsTheme picks the dark or light scheme from the
 * explicit flag, or from the system setting when the flag is null. It keeps one remembered scheme
 * instance and calls copyFrom on it with the selected scheme on every recomposition. It chooses a
 * style once from the activity's width class. Reading either local below content that AbcNewsTheme
 * does not wrap hits its default, which throws through error().
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.helper.findActivity
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi

/**
 * The default lambda runs only when no provider is present, so a read outside AbcNewsTheme throws
 * IllegalStateException instead of returning a fallback.
 */
val LocalAbcNewsColorScheme: ProvidableCompositionLocal<CustomThemeComponents> =
    staticCompositionLocalOf { missingColorScheme() }
val LocalAbcNewsStyle: ProvidableCompositionLocal<AbcNewsThemeSpec> =
    staticCompositionLocalOf { missingStyle() }

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun AbcNewsTheme(
    themeConfiguration: AbcNewsThemeConfiguration,
    isDarkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) {
    val isDarkTheme = isDarkTheme ?: isSystemInDarkTheme()
    val colorScheme = if (isDarkTheme) {
        themeConfiguration.darkColorScheme
    } else {
        themeConfiguration.lightColorScheme
    }

    // The copy is made only on first composition, so the same object is provided on every
    // recomposition.
    val dynamicColorScheme = remember { colorScheme.copy() }
    // Runs on every recomposition, so switching between light and dark reaches the one remembered
    // instance rather than a new object.
    dynamicColorScheme.copyFrom(colorScheme)
    // calculateWindowSizeClass takes an Activity, so one is resolved from the composition's
    // context.
    val activity = LocalContext.current.findActivity()
    val currentWindowSize = calculateWindowSizeClass(activity)
    val widthSizeClass = currentWindowSize.widthSizeClass
    // Seeded once with the first width class and never written here, so the provided value does
    // not follow later window resizes.
    val windowWithSizeClass = remember { mutableStateOf(widthSizeClass) }
    // The style is chosen once, from the width class seen on first composition
    val style = remember { selectStyleForWidth(widthSizeClass, themeConfiguration) }

    CompositionLocalProvider(
        LocalAbcNewsColorScheme provides dynamicColorScheme,
        LocalAbcNewsStyle provides style,
        LocalWindowWidthSizeClass provides windowWithSizeClass.value,
    ) {
        content()
    }
}

private fun missingColorScheme(): Nothing = error("AbcNewsColorScheme no initialized")
private fun missingStyle(): Nothing = error("AbcNewsStyle no initialized")

/**
 * Medium gets the regular style, Expanded the expanded style; Compact gets the compact style.
 */
private fun selectStyleForWidth(
    widthSizeClass: WindowWidthSizeClass,
    themeConfiguration: AbcNewsThemeConfiguration,
): AbcNewsThemeSpec =
    if (widthSizeClass == WindowWidthSizeClass.Expanded) {
        themeConfiguration.expandedStyle
    } else if (widthSizeClass == WindowWidthSizeClass.Medium) {
        themeConfiguration.regularStyle
    } else {
        // Compact, and any class other than Expanded or Medium, lands here; for example, a
        // 400dp-wide window is Compact and gets compactStyle.
        themeConfiguration.compactStyle
    }

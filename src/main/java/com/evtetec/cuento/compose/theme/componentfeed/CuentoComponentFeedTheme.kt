package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.helper.findActivity
import com.evtetec.cuento.compose.theme.LocalWindowWidthSizeClass
import com.evtetec.cuento.compose.theme.componentfeed.defaults.ComponentFeedDefaults
import com.evtetec.cuento.compose.theme.componentfeed.defaults.DefaultComponentFeedTheme
import com.evtetec.cuento.compose.theme.defaults.ComposeStyleDefaults

/**
 * Configuration providable for the component feed theme.
 */
internal val configurationLocal: ProvidableCompositionLocal<ComponentFeedStyle> =
    staticCompositionLocalOf { defaultThemeConfiguration() }

/**
 * Color scheme providable for the component feed theme.
 */
internal val colorSchemeLocal: ProvidableCompositionLocal<ComponentFeedColorScheme> =
    staticCompositionLocalOf { defaultColorScheme() }

/**
 * Whether the component feed theme is currently dark.
 */
internal val darkThemeLocal: ProvidableCompositionLocal<Boolean> =
    staticCompositionLocalOf { defaultDarkTheme() }

/**
 * Our default color instance
 */
private fun defaultColorScheme(): ComponentFeedColorScheme =
    ComponentFeedDefaults.lightStyle

/**
 * Our default configuration instance
 */
private fun defaultThemeConfiguration(): ComponentFeedStyle {
    // Only used when no CuentoComponentFeedTheme is above the reader; each fallback builds its own
    // ComposeStyleDefaults.
    val cuentoComposeStyleDefaults = ComposeStyleDefaults()
    return DefaultComponentFeedTheme(cuentoComposeStyleDefaults)
}

/**
 * Our default dark theme
 */
private fun defaultDarkTheme(): Boolean =
    false

/**
 * The window size class API is experimental in Material 3 and needs this opt-in.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun CuentoComponentFeedTheme(
    themeConfiguration: ComponentFeedThemeConfiguration = ComponentFeedThemeConfiguration(),
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit
) {
    /**
     * Use darkTheme if provided, otherwise fall back to the system dark theme setting.
     */
    val usedDarkTheme = darkTheme ?: isSystemInDarkTheme()

    /**
     * Pick the dark or light color scheme from the theme configuration.
     */
    val colorScheme = if (usedDarkTheme) {
        themeConfiguration.darkColorScheme
    } else { themeConfiguration.lightColorScheme }

    /**
     * A copy of the color scheme is remembered once and then updated in place
     * from the selected color scheme on every composition.
     */
    val selectColorScheme = remember { colorScheme.copy() }
    // Runs on every composition so the remembered copy follows a switch between the dark and light
    // schemes.
    selectColorScheme.copyFrom(colorScheme)
    // Keyed on primaryText, so the selection colors are rebuilt only when that color changes.
    val textSelectionColorScheme = rememberTextSelectionColors(selectColorScheme)

    /**
     * Width size class of the window of the current activity.
     */
    val activityContext = LocalContext.current.findActivity()
    // calculateWindowSizeClass needs an Activity, so the activity is found from the composition's
    // context.
    val windowSizeClass = calculateWindowSizeClass(activityContext).widthSizeClass
    val selectWindowSizeClass = remember(windowSizeClass) { mutableStateOf(windowSizeClass) }

    /**
     * Style configuration matching the current window width.
     */
    val configuration = selectConfigurationForWidth(
        widthSizeClass = windowSizeClass,
        themeConfiguration = themeConfiguration
    )

    /**
     * Provide the resolved theme values to the content.
     */
    CompositionLocalProvider(
        colorSchemeLocal provides selectColorScheme,
        LocalTextSelectionColors provides textSelectionColorScheme,
        configurationLocal provides configuration,
        LocalWindowWidthSizeClass provides selectWindowSizeClass.value,
        darkThemeLocal provides usedDarkTheme
    ) {
        content()
    }
}

/**
 * Maps the window width size class to the matching style; any other width uses the compact style.
 */
private fun selectConfigurationForWidth(
    widthSizeClass: WindowWidthSizeClass,
    themeConfiguration: ComponentFeedThemeConfiguration
) = when (widthSizeClass) {
    // Medium width maps to regularStyle, not a "medium" style.
    WindowWidthSizeClass.Medium -> themeConfiguration.regularStyle
    WindowWidthSizeClass.Expanded -> themeConfiguration.expandedStyle
    else -> {
        // Compact and any size class not matched above fall back to the compact style.
        themeConfiguration.compactStyle
    }
}

/**
 * Text selection colors derived from the primary text color of the color scheme.
 */
@Composable
fun rememberTextSelectionColors(colorScheme: ComponentFeedColorScheme) =
    remember(colorScheme.primaryText) {
        // The handle uses the full color, and the background uses the same color at 40% alpha,
        // e.g. an opaque color becomes 0.4 alpha.
        val color = colorScheme.primaryText
        TextSelectionColors(
            handleColor = color,
            backgroundColor = color.copy(alpha = 0.4f)
        )
    }

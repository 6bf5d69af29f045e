package com.evtetec.cuento.compose.theme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material.ripple
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.RippleConfiguration
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.helper.findActivity
import com.evtetec.cuento.compose.theme.defaults.CuentoThemeDefaults

/**
 * Static locals recompose the whole subtree when the provided value changes. Outside
 * CuentoApplicationTheme, these defaults apply: light colors, compact typography and Compact
 * width.
 */
internal val LocalColorScheme: ProvidableCompositionLocal<CuentoColorScheme> = staticCompositionLocalOf { defaultColorScheme() }
internal val LocalStyle: ProvidableCompositionLocal<CuentoStyle> = staticCompositionLocalOf { defaultStyle() }
internal val LocalWindowWidthSizeClass: ProvidableCompositionLocal<WindowWidthSizeClass> = staticCompositionLocalOf { defaultWindowWidthSizeClass() }

/**
 * Cuento application theme.
 *
 * @param applicationThemeConfiguration configuration to use for the application theme.
 * @param darkTheme flag setting the [CompositionLocal] in the cuento theme to either light theme or dark theme; defaults to the platform system setting.
 * @param content content for which the application is to be wrapped in.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun CuentoApplicationTheme(
    applicationThemeConfiguration: CuentoApplicationThemeConfiguration = CuentoApplicationThemeConfiguration(),
    darkTheme: Boolean? = null,
    content: @Composable () -> Unit,
) {
    // A null darkTheme follows the system setting; an explicit true or false overrides it.
    val darkThemeOrDefault = darkTheme ?: isSystemInDarkTheme()
    // Pick the light or dark theme from the configuration.
    val cuentoColorScheme = if (darkThemeOrDefault) {
        applicationThemeConfiguration.darkColorScheme
    } else {
        applicationThemeConfiguration.lightColorScheme
    }

    /**
     * Using color from the [CuentoColorScheme] to make a [Color] object, then a strategy
     * [Ripple] factory used to animate the ripple and finally using the previously made [Color] to also
     * make an animation object defined by [RippleConfiguration].
     */
    val theme = remember { cuentoColorScheme.copy() }.apply { copyFrom(cuentoColorScheme) }
    // Both ripple objects are rebuilt from the active scheme, so they switch along with the light
    // or dark theme.
    val rippleIndication = ripple(color = cuentoColorScheme.ripple.color)
    val rippleConfiguration = RippleConfiguration(
        color = cuentoColorScheme.ripple.color,
        rippleAlpha = cuentoColorScheme.ripple.alpha,
    )
    // Setting some colors that the text fields require.
    val selectionColors = rememberTextSelectionColors(colorScheme = theme)
    // The window size class is computed from the hosting activity, so this needs an
    // activity-backed context.
    val widthSizeClass = calculateWindowSizeClass(LocalContext.current.findActivity()).widthSizeClass
    val windowWidthSizeClass: MutableState<WindowWidthSizeClass> = remember(widthSizeClass) { mutableStateOf(widthSizeClass) }
    // The style follows the current width class on every recomposition, so it changes when the
    // window is resized.
    val style = styleForWindowWidth(viewportType = widthSizeClass, applicationThemeConfiguration = applicationThemeConfiguration)
        // Provides current composition locals the application will use all of these values are live.
    CompositionLocalProvider(
        LocalColorScheme provides theme,
        LocalIndication provides rippleIndication,
        LocalRippleConfiguration provides rippleConfiguration,
        LocalTextSelectionColors provides selectionColors,
        LocalWindowWidthSizeClass provides windowWidthSizeClass.value,
        LocalStyle provides style,
    ) {
        // Use the default style (used to calculate breakpoints) which will be the compact style.
        ProvideTextStyle(value = applicationThemeConfiguration.compactStyle.textStyle, content = content)
    }
}

private fun defaultColorScheme(): CuentoColorScheme {
    return CuentoThemeDefaults.lightTheme
}

private fun defaultStyle(): CuentoStyle {
    return CuentoThemeDefaults.typography
}

private fun defaultWindowWidthSizeClass(): WindowWidthSizeClass {
    return WindowWidthSizeClass.Compact
}

private fun styleForWindowWidth(
    viewportType: WindowWidthSizeClass,
    applicationThemeConfiguration: CuentoApplicationThemeConfiguration,
): CuentoStyle {
    // Medium maps to regularStyle and Expanded to expandedStyle. Compact and any other class fall
    // back to compactStyle.
    return when (viewportType) {
        WindowWidthSizeClass.Medium -> {
            applicationThemeConfiguration.regularStyle
        }
        WindowWidthSizeClass.Expanded -> {
            applicationThemeConfiguration.expandedStyle
        }
        else -> applicationThemeConfiguration.compactStyle
    }
}

@Composable
fun rememberTextSelectionColors(
    colorScheme: CuentoColorScheme,
): TextSelectionColors {
    val primaryColor = colorScheme.primaryText
    // Keyed on the primary text color, so the selection colors are rebuilt only when that color
    // changes. The background always uses alpha 0.4, whatever the source alpha: an opaque primary
    // gives a 40% background and a fully opaque handle.
    return remember(primaryColor) {
        TextSelectionColors(
            handleColor = primaryColor,
            backgroundColor = primaryColor.copy(alpha = 0.4f),
        )
    }
}

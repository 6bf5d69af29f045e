/*
 * Holds the weather component's colors as one data value: single colors for backgrounds, text and
 * the divider, and background-and-content pairs for selected and unselected forecast toggles.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor

data class AbcWeatherComponentColorScheme(
    val feedBackground: Color,
    val headerBackground: Color,
    val primaryText: Color,
    val secondaryText: Color,
    val forecastLowText: Color,
    val selectedForecastToggle: BackgroundContentColor,
    val unselectedForecastToggle: BackgroundContentColor,
    val divider: Color,
)

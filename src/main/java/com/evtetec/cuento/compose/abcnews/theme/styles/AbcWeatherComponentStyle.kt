/*
 * Bundles the dimensions, text styles and shape for a weather component, grouped by the card,
 * current conditions, forecast, inline action and location dropdown sections it styles.
 */
package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * staticForecastCount is the only Int here; every other field is a Dp, a text style or a Shape.
 */
data class WeatherComponentStyle(
    // Card
    val contentPaddingHorizontal: Dp,

    // Now
    val locationText: CuentoTextStyle,
    val primaryText: CuentoTextStyle,
    val secondaryText: CuentoTextStyle,

    // Forecast
    val staticForecastCount: Int,
    val forecastToggleText: CuentoTextStyle,
    val forecastLowText: CuentoTextStyle,
    val forecastHighText: CuentoTextStyle,

    // Inline action style
    val inlineActionText: CuentoTextStyle,

    // Locations dropdown
    val locationDropdownShape: Shape,
)

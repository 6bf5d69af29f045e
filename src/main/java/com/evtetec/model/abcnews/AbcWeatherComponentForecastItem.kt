/*
 * Groups a title with its list of forecast details and is marked immutable for Compose.
 */
package com.evtetec.model.abcnews

import androidx.compose.runtime.Immutable

@Immutable
data class AbcWeatherComponentForecastItem(
    val title: String,
    val detail: List<AbcWeatherComponentForecastItemDetail>
)

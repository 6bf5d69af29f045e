/*
 * Holds one forecast entry's display strings and icon URL, all required and non-null.
 */
package com.evtetec.model.abcnews

import androidx.compose.runtime.Immutable

@Immutable
data class AbcWeatherComponentForecastItemDetail(
    val type: String,
    val topText: String,
    val iconUrl: String,
    val bottomSubText: String,
    val bottomText: String
)

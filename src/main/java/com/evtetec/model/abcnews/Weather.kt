/*
 * Pairs an identifier with one WeatherData, making it Identifiable.
 */
package com.evtetec.model.abcnews

import androidx.compose.runtime.Immutable
import com.evtetec.model.core.Identifiable

@Immutable
data class Weather(
    override val id: String,

    val data: WeatherData
) : Identifiable

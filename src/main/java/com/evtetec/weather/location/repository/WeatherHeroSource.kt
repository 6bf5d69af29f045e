/*
 * Contract for loading weather hero items from a forecast URL.
 */
package com.evtetec.weather.location.repository

import com.evtetec.api.unison.raw.weather.WeatherHeroNativeItems
import io.reactivex.Single

interface WeatherHeroSource {
    fun loadForecast(url: String): Single<WeatherHeroNativeItems>
}

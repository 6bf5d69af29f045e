/*
 * Builds a weather hero Layout2 for an id by chaining two requests. It fetches the entity layout,
 * uses the text pulled from its header to load a forecast, and has WeatherHeroMapper merge both
 * results.
 */
package com.evtetec.abcnews.home.weather.repository

import androidx.compose.runtime.internal.StabilityInferred
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.cuento.entity.layout.viewmodel.IdLayoutSource
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.weather.location.repository.WeatherHeroSource
import io.reactivex.Single

@StabilityInferred(parameters = 0)
class WeatherHeroLayoutRepository(
    private val entityLayoutApi: EntityLayoutApi,
    private val fetchWeatherRepository: WeatherHeroSource
) : IdLayoutSource() {

    override fun fetchById(id: String): Single<Layout2> {
        // The response is paired with the forecast so that the last map can read both its
        // entityLayout and the native items.
        return entityLayoutApi
            .fetchLayout(id)
            .flatMap { response ->
                fetchWeatherRepository
                    .loadForecast(WeatherHeroMapper.extractHeroText(response))
                    .map { Pair(response, it) }
            }
            .map { (response, nativeItems) ->
                WeatherHeroMapper.toHeroLayout(response.entityLayout, nativeItems)
            }
    }
}

/*
 * Builds a layout that carries weather: it fetches the entity layout by id, derives a forecast URL
 * from that response, requests weather hero items for it, and joins the layout with those items.
 */
package com.evtetec.abcnews.home.weather.repository

import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewModel
import com.evtetec.weather.location.repository.FetchWeatherRepository

class WeatherLayoutRepository(private val entityLayoutApi: EntityLayoutApi,
                              private val fetchWeatherRepository: FetchWeatherRepository) : EntityLayoutViewModel() {

    override fun layout(id: String) =
        entityLayoutApi.fetchLayout(id)
            .map { response ->
                response to fetchWeatherRepository.fetchWeatherHeroItems(forecastUrl(response))
            }
            .flatMap { pair ->
                pair.second.map {
                    toLayout(pair.first.layout, it)
                }
            }
}

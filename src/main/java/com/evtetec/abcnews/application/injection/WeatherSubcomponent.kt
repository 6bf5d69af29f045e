package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.home.weather.repository.WeatherHeroLayoutRepository
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository

/**
 * Also exposes everything in ServiceSubcomponent, alongside the four weather location and layout
 * repositories.
 */
interface WeatherSubcomponent : ServiceSubcomponent {
    fun provideLocationSource(): WeatherLocationPreferenceRepository

    fun provideLocationStore(): WeatherLocationLookupRepository

    fun provideLocationRepository(): WeatherLocationSearchRepository

    fun provideWeatherRepository(): WeatherHeroLayoutRepository

    interface Builder {
        fun setOneIdClientId(oneIdClientId: String): Builder

        fun build(): WeatherSubcomponent
    }
}

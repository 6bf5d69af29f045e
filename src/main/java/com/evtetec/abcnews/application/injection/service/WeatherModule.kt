/*
 * Wires the weather repositories around one WeatherHeroSource. That source is built from a
 * forecast-backed location lookup and an Application-backed preference store. It feeds both
 * WeatherHeroLayoutRepository, together with the entity layout API, and WeatherRepositoryImpl.
 * Location search is bound separately to a LocationSearchRepository that uses storyEndpoint and
 * LocationApi.
 */
package com.evtetec.abcnews.application.injection.service

import android.app.Application
import com.evtetec.abcnews.home.weather.repository.ForecastRepository
import com.evtetec.abcnews.home.weather.repository.LocationSearchRepository
import com.evtetec.abcnews.home.weather.repository.WeatherHeroLayoutRepository
import com.evtetec.abcnews.unison.api.WeatherLocationMapper
import com.evtetec.api.unison.LocationApi
import com.evtetec.api.unison.LocationLookupApi
import com.evtetec.api.unison.WeatherForecastApi
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.weather.location.repository.WeatherHeroSource
import com.evtetec.weather.location.repository.WeatherHeroRepository
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository
import com.evtetec.weather.repository.WeatherRepository
import com.evtetec.weather.repository.WeatherRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class WeatherModule {

    @Singleton
    @Provides
    fun provideWeatherLocationRepository(
        application: Application,
        weatherLocationLookupRepository: WeatherLocationLookupRepository,
        weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository
    ): WeatherHeroSource {
        return WeatherHeroRepository(
            application,
            weatherLocationLookupRepository,
            weatherLocationPreferenceRepository
        )
    }

    /**
     * Binds the lookup interface to ForecastRepository, giving it the LocationLookupApi, the
     * WeatherForecastApi and legalEndpoint from configuration.
     */
    @Provides
    fun provideWeatherLocationLookupRepository(
        abcWhoAmIApi: LocationLookupApi,
        abcWeatherForecastApi: WeatherForecastApi,
        configurationComponent: ConfigurationComponent
    ):
            WeatherLocationLookupRepository {
        return ForecastRepository(
            abcWhoAmIApi,
            abcWeatherForecastApi,
            configurationComponent.legalEndpoint
        )
    }

    /**
     * The bound type is WeatherLocationSearchRepository; it is built from the mapper,
     * storyEndpoint and LocationApi.
     */
    @Provides
    fun provideWeatherLocationPreferenceRepository(
        mapper: WeatherLocationMapper,
        configurationComponent: ConfigurationComponent,
        locationApi: LocationApi
    ):
            WeatherLocationSearchRepository {
        return LocationSearchRepository(mapper, configurationComponent.storyEndpoint, locationApi)
    }

    /**
     * The hero source injected here is the singleton above, so layout data and weather data are
     * built from the same source.
     */
    @Provides
    fun provideWeatherEntityLayoutRepository(
        entityLayoutApi: EntityLayoutApi,
        fetchWeatherRepository: WeatherHeroSource
    ):
            WeatherHeroLayoutRepository {
        return WeatherHeroLayoutRepository(
            entityLayoutApi,
            fetchWeatherRepository
        )
    }

    /**
     * Wraps the shared hero source in WeatherRepositoryImpl, which is the implementation behind
     * the WeatherRepository interface.
     */
    @Provides
    fun provideWeatherRepository(
        fetchWeatherRepository: WeatherHeroSource
    ): WeatherRepository {
        return WeatherRepositoryImpl(fetchWeatherRepository)
    }

    @Provides
    fun provideWeatherLocationPreferenceStore(application: Application): WeatherLocationPreferenceRepository {
        return WeatherLocationPreferenceRepository(application)
    }

}

package com.evtetec.weather.location.injection

import dagger.Module
import dagger.Provides
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository

/**
 * Handed to the component builder through withModule; the search repository is exposed as
 * weatherLocationRepository. The custom theme is bound by the application's graph already, so it
 * is not provided from here.
 */
@Module
class WeatherLocationDependencies(
    @get:Provides val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    @get:Provides val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
    @get:Provides val weatherLocationRepository: WeatherLocationSearchRepository,
    val customTheme: CustomThemeConfiguration,
)

package com.evtetec.weather.location.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.weather.location.repository.WeatherLocationLookupRepository
import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository
import com.evtetec.weather.location.repository.WeatherLocationSearchRepository

/**
 * Handed to the component builder through withModule; the search repository is exposed as
 * weatherLocationRepository.
 */
class WeatherLocationDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository,
    val weatherLocationRepository: WeatherLocationSearchRepository,
    val customTheme: CustomThemeConfiguration,
)

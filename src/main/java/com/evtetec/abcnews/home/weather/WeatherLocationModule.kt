/*
 * Dagger module that builds WeatherLocationDependencies for the weather location controls from
 * WeatherSubcomponent's location accessors, AppSubcomponent's courier and viewModelProvider, and
 * the custom theme configuration.
 */
package com.evtetec.abcnews.home.weather

import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.WeatherSubcomponent
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.weather.location.injection.WeatherLocationDependencies
import dagger.Module
import dagger.Provides

/**
 * This module provides dependencies for the weather location controls.
 */
@Module
class WeatherLocationModule {
    /**
     * The courier here is AppSubcomponent's own, not the PARENT_COURIER-named node that the layout
     * modules inject. provideLocationSource, which also feeds the weather refresh trigger, is
     * passed as the preference repository, and each accessor runs once per provider call.
     */
    @Provides
    fun createLocationSubcomponent(
        localServiceSubcomponent: WeatherSubcomponent,
        telemetrySubComponent: AppSubcomponent,
        customThemeConfiguration: CustomThemeConfiguration
    ): WeatherLocationDependencies = WeatherLocationDependencies(
        courier = telemetrySubComponent.courier,
        breadCrumber = telemetrySubComponent.viewModelProvider,
        weatherLocationLookupRepository = localServiceSubcomponent.provideLocationStore(),
        weatherLocationPreferenceRepository = localServiceSubcomponent.provideLocationSource(),
        weatherLocationRepository = localServiceSubcomponent.provideLocationRepository(),
        customTheme = customThemeConfiguration
    )
}

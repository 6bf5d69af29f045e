/*
 * Dagger subcomponent for the location screen in the MVI and per-view scopes. It combines the
 * location module with a dependencies module whose instance must be handed to withModule before
 * build. Beyond the MVI base members, it exposes the system event interceptor.
 */
package com.evtetec.weather.location.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.weather.location.viewmodel.LocationIntent
import com.evtetec.weather.location.viewmodel.WeatherLocationViewState
import dagger.Subcomponent

@MviScope
@PerView
@Subcomponent(modules = [WeatherLocationModule::class, WeatherLocationDependencies::class])
abstract class WeatherLocationComponent : MviComponentBase<LocationIntent, WeatherLocationViewState>() {
    /**
     * Used to pass system events to the view.
     */
    abstract fun getSystemEventInterceptor(): EventHandler

    @Subcomponent.Builder
    interface ComponentBuilder {
        /** Adds to component during construction. */
        fun withModule(module: WeatherLocationDependencies): ComponentBuilder
        fun build(): WeatherLocationComponent
    }
}

package com.evtetec.weather.location.injection

import dagger.Module
import dagger.Provides

@Module(subcomponents = [WeatherLocationComponent::class])
class WeatherLocationComponentFactory {

    /**
     * The dependencies are bound to the builder before build, once per component. The screen's
     * scope keeps one for the activity, whose two injection methods both take it.
     */
    @Provides
    @PerActivity
    fun createComponent(
        builder: WeatherLocationComponent.ComponentBuilder,
        dependencies: WeatherLocationDependencies
    ): WeatherLocationComponent {
        return builder
            .withModule(dependencies)
            .build()
    }
}

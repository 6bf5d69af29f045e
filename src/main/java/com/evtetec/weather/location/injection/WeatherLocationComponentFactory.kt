package com.evtetec.weather.location.injection

import dagger.Module
import dagger.Provides

@Module(subcomponents = [WeatherLocationComponent::class])
class WeatherLocationComponentFactory {

    /**
     * The dependencies are bound to the builder before build, once per component.
     */
    @Provides
    fun createComponent(
        builder: WeatherLocationComponent.ComponentBuilder,
        dependencies: WeatherLocationDependencies
    ): WeatherLocationComponent {
        return builder
            .withModule(dependencies)
            .build()
    }
}

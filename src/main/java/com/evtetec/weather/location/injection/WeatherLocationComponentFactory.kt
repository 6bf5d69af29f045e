package com.evtetec.weather.location.injection

class WeatherLocationComponentFactory {

    /**
     * The dependencies are bound to the builder before build, once per component.
     */
    fun createComponent(
        builder: WeatherLocationComponent.ComponentBuilder,
        dependencies: WeatherLocationDependencies
    ): WeatherLocationComponent {
        return builder
            .withModule(dependencies)
            .build()
    }
}

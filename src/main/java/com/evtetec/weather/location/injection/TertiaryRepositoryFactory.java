/*
 * Supplies the WeatherLocationSearchRepository by calling
 * WeatherLocationDependencies.getWeatherLocationRepository on every get, with no caching here.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.repository.WeatherLocationSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TertiaryRepositoryFactory implements Factory<WeatherLocationSearchRepository> {
    private final WeatherLocationDependencies module;

    public TertiaryRepositoryFactory(WeatherLocationDependencies module) {
        this.module = module;
    }

    public static TertiaryRepositoryFactory create(WeatherLocationDependencies module) {
        return new TertiaryRepositoryFactory(module);
    }

    public static WeatherLocationSearchRepository provideInstance(WeatherLocationDependencies module) {
        // The getter's name lacks the word Search, but its result is typed as the search
        // repository. A null return throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.getWeatherLocationRepository());
    }

    @Override
    public WeatherLocationSearchRepository get() {
        return provideInstance(module);
    }
}

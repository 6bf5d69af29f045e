/*
 * Supplies the WeatherLocationLookupRepository that
 * WeatherLocationDependencies.getWeatherLocationLookupRepository returns, asking again on each get
 * with no caching.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.repository.WeatherLocationLookupRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRepositoryFactory implements Factory<WeatherLocationLookupRepository> {
    private final WeatherLocationDependencies module;

    public LocationRepositoryFactory(WeatherLocationDependencies module) {
        this.module = module;
    }

    public static LocationRepositoryFactory create(WeatherLocationDependencies module) {
        return new LocationRepositoryFactory(module);
    }

    public static WeatherLocationLookupRepository provideInstance(WeatherLocationDependencies module) {
        // A null repository throws a NullPointerException here, so consumers such as
        // LocationActorFactory never receive null from this factory.
        return Preconditions.checkNotNullFromProvides(module.getWeatherLocationLookupRepository());
    }

    @Override
    public WeatherLocationLookupRepository get() {
        return provideInstance(module);
    }
}

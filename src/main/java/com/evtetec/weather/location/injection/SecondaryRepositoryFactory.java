/*
 * Supplies the WeatherLocationPreferenceRepository from
 * WeatherLocationDependencies.getWeatherLocationPreferenceRepository, calling it on every get
 * without caching. LocationActorFactory takes this type as its preference repository input.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.repository.WeatherLocationPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondaryRepositoryFactory implements Factory<WeatherLocationPreferenceRepository> {
    private final WeatherLocationDependencies module;

    public SecondaryRepositoryFactory(WeatherLocationDependencies module) {
        this.module = module;
    }

    public static SecondaryRepositoryFactory create(WeatherLocationDependencies module) {
        return new SecondaryRepositoryFactory(module);
    }

    public static WeatherLocationPreferenceRepository provideInstance(WeatherLocationDependencies module) {
        // A null return throws a NullPointerException, so consumers get a repository or a failure,
        // never null.
        return Preconditions.checkNotNullFromProvides(module.getWeatherLocationPreferenceRepository());
    }

    @Override
    public WeatherLocationPreferenceRepository get() {
        return provideInstance(module);
    }
}

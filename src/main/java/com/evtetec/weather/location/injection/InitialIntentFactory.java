/*
 * Supplies the LocationIntent that WeatherLocationModule.provideInitialIntent returns. The module
 * is asked again on each get, and nothing is cached in this class.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.viewmodel.LocationIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitialIntentFactory implements Factory<LocationIntent> {
    private final WeatherLocationModule module;

    public InitialIntentFactory(WeatherLocationModule module) {
        this.module = module;
    }

    public static InitialIntentFactory create(WeatherLocationModule module) {
        return new InitialIntentFactory(module);
    }

    public static LocationIntent provideInstance(WeatherLocationModule module) {
        // A null result throws a NullPointerException, so callers get a non-null intent or a
        // failure.
        return Preconditions.checkNotNullFromProvides(module.provideInitialIntent());
    }

    @Override
    public LocationIntent get() {
        return provideInstance(module);
    }
}

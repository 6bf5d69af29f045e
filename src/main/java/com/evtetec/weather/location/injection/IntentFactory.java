/*
 * Supplies the Android Intent from WeatherLocationModule.provideLocationSettingsIntent, calling it
 * on each get without caching.
 */
package com.evtetec.weather.location.injection;

import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntentFactory implements Factory<Intent> {
    private final WeatherLocationModule module;

    public IntentFactory(WeatherLocationModule module) {
        this.module = module;
    }

    public static IntentFactory create(WeatherLocationModule module) {
        return new IntentFactory(module);
    }

    public static Intent provideInstance(WeatherLocationModule module) {
        // A null from the module raises a NullPointerException here instead of reaching callers.
        return Preconditions.checkNotNullFromProvides(module.provideLocationSettingsIntent());
    }

    @Override
    public Intent get() {
        return provideInstance(module);
    }
}

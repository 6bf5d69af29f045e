package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.viewmodel.LocationSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LocationSideEffectFactory via createSideEffectFactory, which takes no inputs. It is invoked
 * again on every get(), so instances are not shared here.
 */
public final class SideEffectFactoryFactory implements Factory<LocationSideEffectFactory> {
    private final WeatherLocationProviders module;

    public SideEffectFactoryFactory(WeatherLocationProviders module) {
        this.module = module;
    }

    public static SideEffectFactoryFactory create(WeatherLocationProviders module) {
        return new SideEffectFactoryFactory(module);
    }

    public static LocationSideEffectFactory provideInstance(WeatherLocationProviders module) {
        // Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
    }

    @Override
    public LocationSideEffectFactory get() {
        return provideInstance(module);
    }
}

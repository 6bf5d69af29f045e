package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.viewmodel.SideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SideEffectFactory via createSideEffectFactory, which takes no inputs. It is invoked
 * again on every get(), so instances are not shared here.
 */
public final class SideEffectFactoryFactory implements Factory<SideEffectFactory> {
    private final WeatherLocationProviders module;

    public SideEffectFactoryFactory(WeatherLocationProviders module) {
        this.module = module;
    }

    public static SideEffectFactoryFactory create(WeatherLocationProviders module) {
        return new SideEffectFactoryFactory(module);
    }

    public static SideEffectFactory provideInstance(WeatherLocationProviders module) {
        // Null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
    }

    @Override
    public SideEffectFactory get() {
        return provideInstance(module);
    }
}

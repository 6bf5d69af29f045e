/*
 * Supplies the MviTracker returned by WeatherLocationDependencies.getBreadCrumber, calling it on
 * each get with nothing cached here. LocationViewModelFactory consumes this type through its
 * breadCrumberProvider.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {
    private final WeatherLocationDependencies module;

    public MviViewModelFactory(WeatherLocationDependencies module) {
        this.module = module;
    }

    public static MviViewModelFactory create(WeatherLocationDependencies module) {
        return new MviViewModelFactory(module);
    }

    public static MviTracker provideInstance(WeatherLocationDependencies module) {
        // A null tracker from getBreadCrumber throws a NullPointerException rather than being
        // passed on.
        return Preconditions.checkNotNullFromProvides(module.getBreadCrumber());
    }

    @Override
    public MviTracker get() {
        return provideInstance(module);
    }
}

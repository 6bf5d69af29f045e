/*
 * Supplies a WeatherViewStateReducer by calling WeatherLocationProviders.createViewStateFactory on
 * every get, with nothing cached. Despite the method's name, its result is the reducer type.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.weather.location.viewmodel.WeatherViewStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewStateReducerFactory implements Factory<WeatherViewStateReducer> {
    private final WeatherLocationProviders module;

    public ViewStateReducerFactory(WeatherLocationProviders module) {
        this.module = module;
    }

    public static ViewStateReducerFactory create(WeatherLocationProviders module) {
        return new ViewStateReducerFactory(module);
    }

    public static WeatherViewStateReducer provideInstance(WeatherLocationProviders module) {
        // A null from createViewStateFactory becomes a NullPointerException rather than a null
        // reducer.
        return Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
    }

    @Override
    public WeatherViewStateReducer get() {
        return provideInstance(module);
    }
}

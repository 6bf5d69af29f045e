/*
 * Hands a WeatherLocationComponent to a WeatherLocationNativeActivity by calling the activity's
 * inject method. injectMembers asks the stored provider for a component on every call and passes
 * it to the static injectWeatherLocation.
 */
package com.evtetec.weather.location;

import com.evtetec.weather.location.injection.WeatherLocationComponent;

import dagger.MembersInjector;

public final class WeatherLocationNativeActivityInjector implements MembersInjector<WeatherLocationNativeActivity> {
    private final javax.inject.Provider<WeatherLocationComponent> weatherLocationProvider;

    public WeatherLocationNativeActivityInjector(javax.inject.Provider<WeatherLocationComponent> weatherLocationProvider) {
        this.weatherLocationProvider = weatherLocationProvider;
    }

    @Override
    public void injectMembers(WeatherLocationNativeActivity instance) {
        injectWeatherLocation(instance, weatherLocationProvider.get());
    }

    /**
     * Static so that a caller already holding a component can inject it without going through a
     * provider.
     */
    public static void injectWeatherLocation(WeatherLocationNativeActivity instance, WeatherLocationComponent weatherLocation) {
        instance.inject(weatherLocation);
    }
}

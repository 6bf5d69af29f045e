/*
 * Supplies an EventHandler by passing a WeatherLocationNativeView to
 * WeatherLocationModule.provideSystemEventInterceptor. Each get resolves the view from its
 * provider first, so any failure while building the view surfaces here. Unlike the other factories
 * in this package, it offers no static create method.
 */
package com.evtetec.weather.location.injection;

import com.evtetec.mvi.relay.EventHandler;
import com.evtetec.weather.location.view.WeatherLocationNativeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelayFactory implements Factory<EventHandler> {
    private final WeatherLocationModule module;

    private final javax.inject.Provider<WeatherLocationNativeView> viewProvider;

    public RelayFactory(WeatherLocationModule module, javax.inject.Provider<WeatherLocationNativeView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static EventHandler provideRelay(WeatherLocationModule module, WeatherLocationNativeView view) {
        // A null from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideSystemEventInterceptor(view));
    }

    @Override
    public EventHandler get() {
        return provideRelay(module, viewProvider.get());
    }
}

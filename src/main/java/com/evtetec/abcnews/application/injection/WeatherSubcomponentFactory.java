/*
 * get resolves the WeatherSubcomponent.Builder first and the String second on each call, and
 * forwards both with the module to the static proxy. The proxy throws a NullPointerException via
 * checkNotNullFromProvides if provideWeatherSubcomponent returns null. ServiceSubcomponentFactory
 * takes a Provider of WeatherSubcomponent, the type this class supplies.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds WeatherSubcomponent through LocalServiceModule.provideWeatherSubcomponent, fed by a builder
 * and a string from their own providers.
 */
public final class WeatherSubcomponentFactory implements Factory<WeatherSubcomponent> {
    private final LocalServiceModule module;
    /**
     * Despite the name, it yields a WeatherSubcomponent.Builder, and this class hands the builder
     * to the module without building it.
     */
    private final Provider<WeatherSubcomponent.Builder> configProvider;

    /**
     * Typed like StringFactory's output; the value is passed on unchanged, whether empty or not.
     */
    private final Provider<String> stringProvider;

    public WeatherSubcomponentFactory(LocalServiceModule module,
                                      Provider<WeatherSubcomponent.Builder> configProvider, Provider<String> stringProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.stringProvider = stringProvider;
    }

    @Override
    public WeatherSubcomponent get() {
        return proxyProvideWeatherSubcomponent(module, configProvider.get(), stringProvider.get());
    }

    public static WeatherSubcomponentFactory create(LocalServiceModule module,
                                                    Provider<WeatherSubcomponent.Builder> configProvider, Provider<String> stringProvider) {
        return new WeatherSubcomponentFactory(module, configProvider, stringProvider);
    }

    public static WeatherSubcomponent proxyProvideWeatherSubcomponent(LocalServiceModule instance, WeatherSubcomponent.Builder configProvider, String stringProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideWeatherSubcomponent(configProvider, stringProvider));
    }
}

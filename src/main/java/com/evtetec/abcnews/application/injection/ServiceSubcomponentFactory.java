package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds ServiceSubcomponent from a WeatherSubcomponent, so the weather subcomponent's own inputs
 * must resolve before this one can.
 */
public final class ServiceSubcomponentFactory implements Factory<ServiceSubcomponent> {
    private final LocalServiceModule module;
    private final Provider<WeatherSubcomponent> appConfigProvider;

    public ServiceSubcomponentFactory(LocalServiceModule module, Provider<WeatherSubcomponent> appConfigProvider) {
        this.module = module;
        this.appConfigProvider = appConfigProvider;
    }

    /**
     * appConfigProvider yields a WeatherSubcomponent, not configuration; it is resolved on every
     * call.
     */
    @Override
    public ServiceSubcomponent get() {
        return proxyProvideServiceSubcomponent(module, appConfigProvider.get());
    }

    public static ServiceSubcomponentFactory create(LocalServiceModule instance, Provider<WeatherSubcomponent> appConfigProvider) {
        return new ServiceSubcomponentFactory(instance, appConfigProvider);
    }

    public static ServiceSubcomponent proxyProvideServiceSubcomponent(LocalServiceModule instance, WeatherSubcomponent appConfigProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideServiceSubcomponent(appConfigProvider));
    }
}

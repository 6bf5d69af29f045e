/*
 * Supplies the ServiceSubcomponent that LocalServiceModule.provideServiceSubcomponent derives from
 * a WeatherSubcomponent, the type WeatherSubcomponentFactory supplies. The resulting
 * ServiceSubcomponent is the type AbcNewsGoogleBannerFactory and TelxSetServiceSubcomponentFactory
 * take as an input. The static proxy rejects a null result with a NullPointerException via
 * checkNotNullFromProvides.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceSubcomponentFactory implements Factory<ServiceSubcomponent> {
    private final LocalServiceModule module;
    private final Provider<WeatherSubcomponent> localServiceSubcomponentProvider;

    public ServiceSubcomponentFactory(LocalServiceModule module, Provider<WeatherSubcomponent> localServiceSubcomponentProvider) {
        this.module = module;
        this.localServiceSubcomponentProvider = localServiceSubcomponentProvider;
    }

    /**
     * localServiceSubcomponentProvider yields a WeatherSubcomponent; it is resolved on every
     * call.
     */
    @Override
    public ServiceSubcomponent get() {
        return proxyProvideServiceSubcomponent(module, localServiceSubcomponentProvider.get());
    }

    public static ServiceSubcomponentFactory create(LocalServiceModule instance, Provider<WeatherSubcomponent> localServiceSubcomponentProvider) {
        return new ServiceSubcomponentFactory(instance, localServiceSubcomponentProvider);
    }

    /**
     * Direct callers can pass an already resolved WeatherSubcomponent here and skip the provider.
     */
    public static ServiceSubcomponent proxyProvideServiceSubcomponent(LocalServiceModule instance, WeatherSubcomponent localServiceSubcomponentProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideServiceSubcomponent(localServiceSubcomponentProvider));
    }
}

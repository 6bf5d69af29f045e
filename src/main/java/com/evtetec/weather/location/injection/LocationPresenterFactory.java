/*
 * Supplies a WeatherLocationComponent by giving WeatherLocationComponentFactory.createComponent a
 * ComponentBuilder and a WeatherLocationDependencies. Each get fetches both from their providers
 * and passes them through provideInstance, with nothing cached in this class.
 */
package com.evtetec.weather.location.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationPresenterFactory implements Factory<WeatherLocationComponent> {
    private final WeatherLocationComponentFactory module;

    /**
     * A builder is requested from this provider on every get.
     */
    private final javax.inject.Provider<WeatherLocationComponent.ComponentBuilder> builderProvider;

    private final javax.inject.Provider<WeatherLocationDependencies> dependenciesProvider;

    public LocationPresenterFactory(WeatherLocationComponentFactory module, javax.inject.Provider<WeatherLocationComponent.ComponentBuilder> builderProvider, javax.inject.Provider<WeatherLocationDependencies> dependenciesProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static LocationPresenterFactory create(WeatherLocationComponentFactory module, javax.inject.Provider<WeatherLocationComponent.ComponentBuilder> builderProvider, javax.inject.Provider<WeatherLocationDependencies> dependenciesProvider) {
        return new LocationPresenterFactory(module, builderProvider, dependenciesProvider);
    }

    public static WeatherLocationComponent provideInstance(WeatherLocationComponentFactory module, WeatherLocationComponent.ComponentBuilder builder, WeatherLocationDependencies dependencies) {
        // A null from createComponent becomes a NullPointerException, so injection fails rather
        // than handing out null.
        return Preconditions.checkNotNullFromProvides(module.createComponent(builder, dependencies));
    }

    @Override
    public WeatherLocationComponent get() {
        // The builder provider is called before the dependencies provider.
        return provideInstance(module, builderProvider.get(), dependenciesProvider.get());
    }
}

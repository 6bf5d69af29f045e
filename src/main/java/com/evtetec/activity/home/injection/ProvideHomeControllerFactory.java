/*
 * Dagger factory that assembles a HomeComponent by passing a builder and the HomeDependencies to
 * HomeComponentFactory.createComponent. Both inputs are resolved afresh on every get(), and a null
 * component is rejected.
 */
package com.evtetec.activity.home.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHomeControllerFactory implements Factory<HomeComponent> {
    /**
     * dependenciesProvider supplies HomeDependencies and builderProvider supplies the builder; get()
     * passes the builder first.
     */
    private final Provider<HomeDependencies> dependenciesProvider;
    /**
     * createComponent on this module does the actual assembly; this factory only supplies its
     * inputs.
     */
    private final HomeComponentFactory module;
    private final Provider<HomeComponent.HomeComponentBuilder> builderProvider;

    /**
     * The builder provider comes before the dependencies provider in both the constructor and
     * create(), matching createComponent's argument order.
     */
    public ProvideHomeControllerFactory(HomeComponentFactory homeComponentFactory, Provider<HomeComponent.HomeComponentBuilder> builderProvider, Provider<HomeDependencies> dependenciesProvider) {
        this.module = homeComponentFactory;
        this.builderProvider = builderProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static ProvideHomeControllerFactory create(HomeComponentFactory homeComponentFactory, Provider<HomeComponent.HomeComponentBuilder> builderProvider, Provider<HomeDependencies> dependenciesProvider) {
        return new ProvideHomeControllerFactory(homeComponentFactory, builderProvider, dependenciesProvider);
    }

    public static HomeComponent provideHomeController(HomeComponentFactory homeComponentFactory, HomeComponent.HomeComponentBuilder homeComponentBuilder, HomeDependencies homeDependencies) {
        // Throws NullPointerException if createComponent returns null, so consumers never receive
        // a null HomeComponent.
        return Preconditions.checkNotNullFromProvides(homeComponentFactory.createComponent(homeComponentBuilder, homeDependencies));
    }

    @Override
    public HomeComponent get() {
        return provideHomeController(this.module, this.builderProvider.get(), this.dependenciesProvider.get());
    }
}

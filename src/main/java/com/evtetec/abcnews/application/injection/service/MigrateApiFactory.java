/*
 * Supplies a MigrateApi from NetworkModule.provideMigrateApi, fed by the NetworkComponent and the
 * standard query parameters. Unlike the RetrofitClient factories in this package, it takes no
 * token provider and no parameters component. get resolves its two providers in order and forwards
 * them.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.session.MigrateApi;
import com.evtetec.cuento.injection.networking.NetworkComponent;
import com.evtetec.cuento.injection.networking.data.StandardQueryParameters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MigrateApiFactory implements Factory<MigrateApi> {
    private final NetworkModule module;
    private final Provider<NetworkComponent> componentProvider;
    private final Provider<StandardQueryParameters> parametersProvider;

    public MigrateApiFactory(NetworkModule module, Provider<NetworkComponent> componentProvider, Provider<StandardQueryParameters> parametersProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
        this.parametersProvider = parametersProvider;
    }

    public static MigrateApiFactory create(NetworkModule module, Provider<NetworkComponent> componentProvider, Provider<StandardQueryParameters> parametersProvider) {
        return new MigrateApiFactory(module, componentProvider, parametersProvider);
    }

    public static MigrateApi provideMigrateApi(NetworkModule instance, NetworkComponent component, StandardQueryParameters parameters) {
        // A null MigrateApi from the module throws NullPointerException. The two argument types
        // differ, so a swapped call fails to compile.
        return Preconditions.checkNotNullFromProvides(instance.provideMigrateApi(component, parameters));
    }

    @Override
    public MigrateApi get() {
        // Both providers are queried on every get, and nothing is kept between calls.
        return provideMigrateApi(this.module, this.componentProvider.get(), this.parametersProvider.get());
    }
}

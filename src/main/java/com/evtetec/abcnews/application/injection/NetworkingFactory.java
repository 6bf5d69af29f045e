/*
 * Supplies a NetworkComponent built by NetworkingModule.provideNetworking from the Application and
 * a ServiceSubcomponent. Both come from provider fields that get() resolves on each call,
 * application first, before delegating to the static provideNetworking.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.cuento.injection.networking.NetworkComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingFactory implements Factory<NetworkComponent> {
    private final NetworkingModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Yields the ServiceSubcomponent passed to the module as its second argument.
     */
    private final Provider<ServiceSubcomponent> privacyProvider;

    public NetworkingFactory(NetworkingModule module, Provider<Application> applicationProvider, Provider<ServiceSubcomponent> privacyProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.privacyProvider = privacyProvider;
    }

    public static NetworkingFactory create(NetworkingModule module, Provider<Application> applicationProvider, Provider<ServiceSubcomponent> privacyProvider) {
        return new NetworkingFactory(module, applicationProvider, privacyProvider);
    }

    /**
     * The static method and the module method share the name provideNetworking. The static one
     * adds only the null check that makes a null component throw.
     */
    public static NetworkComponent provideNetworking(NetworkingModule module, Application context, ServiceSubcomponent privacySubcomponent) {
        return Preconditions.checkNotNullFromProvides(module.provideNetworking(context, privacySubcomponent));
    }

    @Override public NetworkComponent get() {
        return provideNetworking(module, applicationProvider.get(), privacyProvider.get());
    }
}

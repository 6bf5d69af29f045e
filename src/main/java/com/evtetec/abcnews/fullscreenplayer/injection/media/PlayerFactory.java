/*
 * Creates the MediaDependencies object by passing a CastComponent and a ServiceSubcomponent to
 * MediaInjectionModule.createDependencies. Several factories in this package read services from
 * that object, such as the CFA, pre-play, shield and save services, the OkHttp client and the
 * feature context builder. On each call, get() resolves both providers and forwards to the static
 * proxy, which throws NullPointerException on null.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerFactory implements Factory<MediaDependencies> {
    private final MediaInjectionModule module;
    private final Provider<CastComponent> castSubcomponentProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    public PlayerFactory(MediaInjectionModule module, Provider<CastComponent> castSubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        this.module = module;
        this.castSubcomponentProvider = castSubcomponentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    @Override
    public MediaDependencies get() {
        // The cast provider is resolved before the service provider. This factory does not cache
        // the result, so each call builds through the module again.
        return proxyProvidePlayer(module, castSubcomponentProvider.get(), serviceSubcomponentProvider.get());
    }

    public static PlayerFactory create(MediaInjectionModule module, Provider<CastComponent> castSubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        return new PlayerFactory(module, castSubcomponentProvider, serviceSubcomponentProvider);
    }

    public static MediaDependencies proxyProvidePlayer(MediaInjectionModule instance, CastComponent castSubcomponent, ServiceSubcomponent serviceSubcomponent) {
        return Preconditions.checkNotNullFromProvides(instance.createDependencies(castSubcomponent, serviceSubcomponent));
    }
}

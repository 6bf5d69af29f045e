package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies MediaDependencies built from a cast component and a service component.
 */
public final class PlayerFactory implements Factory<MediaDependencies> {
    private final MediaInjectionModule module;
    private final Provider<CastComponent> configProvider;
    private final Provider<ServiceSubcomponent> servicesProvider;

    public PlayerFactory(MediaInjectionModule module, Provider<CastComponent> configProvider, Provider<ServiceSubcomponent> servicesProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.servicesProvider = servicesProvider;
    }

    @Override
    public MediaDependencies get() {
        // Providers are resolved only when get() runs, so the components need not exist yet when
        // this factory is created.
        return proxyProvidePlayer(module, configProvider.get(), servicesProvider.get());
    }

    public static PlayerFactory create(MediaInjectionModule module, Provider<CastComponent> configProvider, Provider<ServiceSubcomponent> servicesProvider) {
        return new PlayerFactory(module, configProvider, servicesProvider);
    }

    /**
     * config goes first and services second, matching createDependencies; swapping them breaks the
     * call.
     */
    public static MediaDependencies proxyProvidePlayer(MediaInjectionModule instance, CastComponent config, ServiceSubcomponent services) {
        return Preconditions.checkNotNullFromProvides(instance.createDependencies(config, services));
    }
}

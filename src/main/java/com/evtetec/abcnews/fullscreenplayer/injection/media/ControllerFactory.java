package com.evtetec.abcnews.fullscreenplayer.injection.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a MediaComponent from the module, pulling both of its inputs from providers.
 */
public final class ControllerFactory implements Factory<MediaComponent> {
    private final MediaInjectionModule module;
    private final Provider<MediaDependencies> playerProvider;
    private final Provider<MediaComponent.Builder> listenerProvider;

    public ControllerFactory(MediaInjectionModule module, Provider<MediaDependencies> playerProvider, Provider<MediaComponent.Builder> listenerProvider) {
        this.module = module;
        this.playerProvider = playerProvider;
        this.listenerProvider = listenerProvider;
    }

    @Override
    public MediaComponent get() {
        // Both providers are read on every get(), so each call asks for its inputs again; this
        // factory caches nothing.
        return proxyProvideController(module, playerProvider.get(), listenerProvider.get());
    }

    public static ControllerFactory create(MediaInjectionModule module, Provider<MediaDependencies> playerProvider, Provider<MediaComponent.Builder> listenerProvider) {
        return new ControllerFactory(module, playerProvider, listenerProvider);
    }

    /**
     * Static path that needs no factory instance. The argument order must match
     * buildComponent(player, listener).
     */
    public static MediaComponent proxyProvideController(MediaInjectionModule instance, MediaDependencies player, MediaComponent.Builder listener) {
        return Preconditions.checkNotNullFromProvides(instance.buildComponent(player, listener));
    }
}

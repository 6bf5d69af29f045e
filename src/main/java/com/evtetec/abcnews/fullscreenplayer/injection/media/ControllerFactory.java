/*
 * Produces a MediaComponent by handing MediaDependencies and a MediaComponent.Builder to
 * MediaInjectionModule.buildComponent. The instance stores the module and two providers. On each
 * call, get() resolves both providers and routes through the static proxy, which throws
 * NullPointerException on a null component. MediaDependencies is the type PlayerFactory creates.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerFactory implements Factory<MediaComponent> {
    private final MediaInjectionModule module;
    private final Provider<MediaDependencies> dependenciesProvider;
    private final Provider<MediaComponent.Builder> builderProvider;

    public ControllerFactory(MediaInjectionModule module, Provider<MediaDependencies> dependenciesProvider, Provider<MediaComponent.Builder> builderProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public MediaComponent get() {
        // Dependencies are fetched before the builder, matching the proxy's parameter order. A
        // fresh pair is pulled on every call.
        return proxyProvideController(module, dependenciesProvider.get(), builderProvider.get());
    }

    public static ControllerFactory create(MediaInjectionModule module, Provider<MediaDependencies> dependenciesProvider, Provider<MediaComponent.Builder> builderProvider) {
        return new ControllerFactory(module, dependenciesProvider, builderProvider);
    }

    public static MediaComponent proxyProvideController(MediaInjectionModule instance, MediaDependencies dependencies, MediaComponent.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.buildComponent(dependencies, builder));
    }
}

/*
 * Produces a FullscreenComponent by passing a FullscreenComponent.Builder and a
 * FullscreenDependencies to ComponentBuilderModule.buildComponent. get() fetches both inputs on
 * each call, so each call yields the module's result for that pair. A null component throws
 * NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideInteractorFactory implements Factory<FullscreenComponent> {
  private final ComponentBuilderModule module;

  /**
   * This is asked for a builder on every get(); whether that builder is new depends on the binding
   * behind this provider.
   */
  private final Provider<FullscreenComponent.Builder> builderProvider;

  private final Provider<FullscreenDependencies> dependenciesProvider;

  public ProvideInteractorFactory(ComponentBuilderModule module,
      Provider<FullscreenComponent.Builder> builderProvider, Provider<FullscreenDependencies> dependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static ProvideInteractorFactory create(ComponentBuilderModule module,
      Provider<FullscreenComponent.Builder> builderProvider, Provider<FullscreenDependencies> dependenciesProvider) {
    return new ProvideInteractorFactory(module, builderProvider, dependenciesProvider);
  }

  public static FullscreenComponent provideInteractor(ComponentBuilderModule instance,
      FullscreenComponent.Builder arg, FullscreenDependencies model) {
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(arg, model));
  }

  @Override
  public FullscreenComponent get() {
    return provideInteractor(module, builderProvider.get(), dependenciesProvider.get());
  }
}

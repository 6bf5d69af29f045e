package com.evtetec.media.audio.fullscreen.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces a FullscreenComponent by handing a FullscreenComponent.Builder and
 * FullscreenDependencies to ComponentBuilderModule.buildComponent.
 */
public final class ProvideInteractorFactory implements Factory<FullscreenComponent> {
  private final ComponentBuilderModule module;

  private final Provider<FullscreenComponent.Builder> argProvider;

  private final Provider<FullscreenDependencies> modelProvider;

  public ProvideInteractorFactory(ComponentBuilderModule module,
      Provider<FullscreenComponent.Builder> argProvider, Provider<FullscreenDependencies> modelProvider) {
    this.module = module;
    this.argProvider = argProvider;
    this.modelProvider = modelProvider;
  }

  public static ProvideInteractorFactory create(ComponentBuilderModule module,
      Provider<FullscreenComponent.Builder> argProvider, Provider<FullscreenDependencies> modelProvider) {
    return new ProvideInteractorFactory(module, argProvider, modelProvider);
  }

  public static FullscreenComponent provideInteractor(ComponentBuilderModule instance,
      FullscreenComponent.Builder arg, FullscreenDependencies model) {
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(arg, model));
  }

  @Override
  public FullscreenComponent get() {
    // The builder, then the dependencies, are fetched on each get(), and buildComponent runs again
    // every time.
    return provideInteractor(module, argProvider.get(), modelProvider.get());
  }
}

/*
 * Builds an ExtendedPlayerComponent by passing three inputs to the module's createComponent: a
 * component builder, the ExtendedPlayerDependencies and the ExtendedPlayerArguments. The builder
 * comes from the graph rather than being created here. Each get() resolves the three providers in
 * builder, dependencies, arguments order and returns the null-checked result without caching.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerFactory implements Factory<ExtendedPlayerComponent> {
  private final ExtendedPlayerComponentFactory module;

  /**
   * Supplies the component builder, which the static method receives under the name context.
   */
  private final Provider<ExtendedPlayerComponent.Builder> argProvider;

  private final Provider<ExtendedPlayerDependencies> dependenciesProvider;

  private final Provider<ExtendedPlayerArguments> argumentsProvider;

  public ManagerFactory(ExtendedPlayerComponentFactory module,
      Provider<ExtendedPlayerComponent.Builder> argProvider,
      Provider<ExtendedPlayerDependencies> dependenciesProvider, Provider<ExtendedPlayerArguments> argumentsProvider) {
    this.module = module;
    this.argProvider = argProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.argumentsProvider = argumentsProvider;
  }

  public static ManagerFactory create(ExtendedPlayerComponentFactory module,
      Provider<ExtendedPlayerComponent.Builder> argProvider,
      Provider<ExtendedPlayerDependencies> dependenciesProvider, Provider<ExtendedPlayerArguments> argumentsProvider) {
    return new ManagerFactory(module, argProvider, dependenciesProvider, argumentsProvider);
  }

  public static ExtendedPlayerComponent provideManager(ExtendedPlayerComponentFactory module,
      ExtendedPlayerComponent.Builder context, ExtendedPlayerDependencies deps,
      ExtendedPlayerArguments args) {
    return Preconditions.checkNotNullFromProvides(
        module.createComponent(context, deps, args));
  }

  @Override
  public ExtendedPlayerComponent get() {
    return provideManager(module, argProvider.get(), dependenciesProvider.get(), argumentsProvider.get());
  }
}

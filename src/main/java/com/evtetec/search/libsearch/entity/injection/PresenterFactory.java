/*
 * Produces an EntityComponent by passing a builder and an EntityDependencies, each fetched from
 * its own Provider, to EntityComponentFactory.createComponent. The component factory does the
 * assembly, and this class only gathers the inputs and rejects a null result.
 */
package com.evtetec.search.libsearch.entity.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<EntityComponent> {
  private final EntityComponentFactory module;

  /**
   * Asked for a builder on each get call, so whether the builders are shared depends on what this
   * provider returns.
   */
  private final Provider<EntityComponent.Builder> builderProvider;

  /**
   * Fetched after the builder on each get, so both inputs come from the same call.
   */
  private final Provider<EntityDependencies> dependenciesProvider;

  public PresenterFactory(EntityComponentFactory module,
      Provider<EntityComponent.Builder> builderProvider,
      Provider<EntityDependencies> dependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  public static PresenterFactory create(EntityComponentFactory module,
      Provider<EntityComponent.Builder> builderProvider,
      Provider<EntityDependencies> dependenciesProvider) {
    return new PresenterFactory(module, builderProvider, dependenciesProvider);
  }

  /**
   * Proxies {@link EntityComponentFactory#createComponent(EntityComponent.Builder, EntityDependencies)}.
   */
  public static EntityComponent providePresenter(EntityComponentFactory instance,
      EntityComponent.Builder builder, EntityDependencies dependencies) {
    // Throws NullPointerException if createComponent returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.createComponent(builder, dependencies));
  }

  @Override
  public EntityComponent get() {
    // The builder is fetched before the dependencies, and a provider that throws stops the call
    // before createComponent runs.
    return providePresenter(module, builderProvider.get(), dependenciesProvider.get());
  }
}

/*
 * Produces an EntitySelectionComponent by resolving a component builder and an
 * EntitySelectionDependencies value and passing both to
 * EntitySelectionComponentFactory.buildComponent. The builder is resolved before the dependencies,
 * so if the builder provider throws, the dependencies provider is never called. The result is
 * null-checked; neither argument is.
 */
package com.evtetec.entityselection.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectionStoreProvider implements Factory<EntitySelectionComponent> {
  private final EntitySelectionComponentFactory module;

  /**
   * The builder type is nested in EntitySelectionComponent. get() requests a builder from this
   * provider on every call, so a provider that returns one shared builder would have it reused
   * across components.
   */
  private final Provider<EntitySelectionComponent.EntitySelectionComponentBuilder> builderProvider;

  private final Provider<EntitySelectionDependencies> dependenciesProvider;

  public SelectionStoreProvider(EntitySelectionComponentFactory module,
      Provider<EntitySelectionComponent.EntitySelectionComponentBuilder> builderProvider,
      Provider<EntitySelectionDependencies> dependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public EntitySelectionComponent get() {
    // Nothing is cached, so each call asks buildComponent for a component again.
    return proxyProvideSelectionStore(module, builderProvider.get(), dependenciesProvider.get());
  }

  public static SelectionStoreProvider create(EntitySelectionComponentFactory module,
      Provider<EntitySelectionComponent.EntitySelectionComponentBuilder> builderProvider,
      Provider<EntitySelectionDependencies> dependenciesProvider) {
    return new SelectionStoreProvider(module, builderProvider, dependenciesProvider);
  }

  public static EntitySelectionComponent proxyProvideSelectionStore(
      EntitySelectionComponentFactory instance,
      EntitySelectionComponent.EntitySelectionComponentBuilder builder,
      EntitySelectionDependencies dependencies) {
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(builder, dependencies));
  }
}

package com.evtetec.entityselection.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds an EntitySelectionComponent from a builder and the outer dependencies through
 * EntitySelectionComponentFactory.
 */
public final class SelectionStoreProvider implements Factory<EntitySelectionComponent> {
  private final EntitySelectionComponentFactory module;

  private final Provider<EntitySelectionComponent.EntitySelectionComponentBuilder> argsProvider;

  private final Provider<EntitySelectionDependencies> componentProvider;

  public SelectionStoreProvider(EntitySelectionComponentFactory module,
      Provider<EntitySelectionComponent.EntitySelectionComponentBuilder> argsProvider,
      Provider<EntitySelectionDependencies> componentProvider) {
    this.module = module;
    this.argsProvider = argsProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public EntitySelectionComponent get() {
    // The builder is fetched before the dependencies. Each get() calls buildComponent again, so
    // code that needs one shared component must keep the first result. A null component throws
    // NullPointerException.
    return proxyProvideSelectionStore(module, argsProvider.get(), componentProvider.get());
  }

  public static SelectionStoreProvider create(EntitySelectionComponentFactory module,
      Provider<EntitySelectionComponent.EntitySelectionComponentBuilder> argsProvider,
      Provider<EntitySelectionDependencies> componentProvider) {
    return new SelectionStoreProvider(module, argsProvider, componentProvider);
  }

  public static EntitySelectionComponent proxyProvideSelectionStore(
      EntitySelectionComponentFactory instance,
      EntitySelectionComponent.EntitySelectionComponentBuilder argsProvider,
      EntitySelectionDependencies componentProvider) {
    return Preconditions.checkNotNullFromProvides(instance.buildComponent(argsProvider, componentProvider));
  }
}

/*
 * Supplies the EntitySelectionService from EntitySelectionDependencies.getEntitySelectionService
 * and null-checks it on each get(). SelectionUseCaseProvider takes this service type as the first
 * value it resolves.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.data.EntitySelectionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectionDataSourceProvider implements Factory<EntitySelectionService> {
  private final EntitySelectionDependencies module;

  public SelectionDataSourceProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public EntitySelectionService get() {
    return proxyProvideDataSource(module);
  }

  public static SelectionDataSourceProvider create(EntitySelectionDependencies module) {
    return new SelectionDataSourceProvider(module);
  }

  public static EntitySelectionService proxyProvideDataSource(EntitySelectionDependencies instance) {
    // A null service fails here with NullPointerException instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.getEntitySelectionService());
  }
}

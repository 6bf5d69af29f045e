/*
 * Returns the EntitySelectionStateUpdater that
 * EntitySelectionDependencies.getUpdateEntitySelectionState yields, after Dagger's not-null check.
 * SelectionUseCaseProvider resolves a value of this type as its third argument.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.data.EntitySelectionStateUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectionRemoteSourceProvider implements Factory<EntitySelectionStateUpdater> {
  private final EntitySelectionDependencies module;

  public SelectionRemoteSourceProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public EntitySelectionStateUpdater get() {
    return proxyProvideRemoteSource(module);
  }

  public static SelectionRemoteSourceProvider create(EntitySelectionDependencies module) {
    return new SelectionRemoteSourceProvider(module);
  }

  public static EntitySelectionStateUpdater proxyProvideRemoteSource(
      EntitySelectionDependencies instance) {
    // Called once per get(); this class keeps no updater of its own.
    return Preconditions.checkNotNullFromProvides(instance.getUpdateEntitySelectionState());
  }
}

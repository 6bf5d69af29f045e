/*
 * Returns the MviTracker from EntitySelectionDependencies.getBreadCrumber with Dagger's not-null
 * check; ActivityViewModelProvider takes a value of this type as breadCrumber.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelProvider implements Factory<MviTracker> {
  private final EntitySelectionDependencies module;

  public MviViewModelProvider(EntitySelectionDependencies module) {
    this.module = module;
  }

  @Override
  public MviTracker get() {
    return proxyProvideMviViewModel(module);
  }

  public static MviViewModelProvider create(EntitySelectionDependencies module) {
    return new MviViewModelProvider(module);
  }

  public static MviTracker proxyProvideMviViewModel(EntitySelectionDependencies instance) {
    // Queried on every get(); this class holds no tracker.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}

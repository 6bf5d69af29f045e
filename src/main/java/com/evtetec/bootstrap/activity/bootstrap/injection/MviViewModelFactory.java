/*
 * Exposes the MviTracker from BootstrapDependencies.getBreadCrumber, querying the dependencies
 * object supplied to the constructor on each get() and rejecting null with NullPointerException.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MviViewModelFactory implements Factory<MviTracker> {
  private final BootstrapDependencies module;

  public MviViewModelFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public MviTracker get() {
    return proxyProvideMviViewModel(module);
  }

  public static MviViewModelFactory create(BootstrapDependencies module) {
    return new MviViewModelFactory(module);
  }

  public static MviTracker proxyProvideMviViewModel(BootstrapDependencies instance) {
    // The static form serves callers that already hold the dependencies and need no factory
    // instance.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}

/*
 * Supplies the DeeplinkResolver returned by
 * BootstrapDependencies.getDeeplinkNavigationFunctionFactory, asking the dependencies object given
 * at construction on every get(). A null resolver becomes a NullPointerException.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapStateViewModelFactory implements Factory<DeeplinkResolver> {
  private final BootstrapDependencies module;

  public BootstrapStateViewModelFactory(BootstrapDependencies module) {
    this.module = module;
  }

  @Override
  public DeeplinkResolver get() {
    return proxyProvideStateViewModel(module);
  }

  public static BootstrapStateViewModelFactory create(BootstrapDependencies module) {
    return new BootstrapStateViewModelFactory(module);
  }

  public static DeeplinkResolver proxyProvideStateViewModel(BootstrapDependencies instance) {
    // The getter's result is used as a DeeplinkResolver with no conversion.
    return Preconditions.checkNotNullFromProvides(instance.getDeeplinkNavigationFunctionFactory());
  }
}

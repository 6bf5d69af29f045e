/*
 * Returns the BootstrapReducer built by BootstrapViewModelModule.provideViewStateFactory. That
 * method takes no inputs, so this factory holds only the module. Each get() calls the module again
 * and rejects a null reducer.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapRouterViewModelFactory implements Factory<BootstrapReducer> {
  private final BootstrapViewModelModule module;

  public BootstrapRouterViewModelFactory(BootstrapViewModelModule module) {
    this.module = module;
  }

  @Override
  public BootstrapReducer get() {
    return proxyProvideRouterViewModel(module);
  }

  public static BootstrapRouterViewModelFactory create(BootstrapViewModelModule module) {
    return new BootstrapRouterViewModelFactory(module);
  }

  public static BootstrapReducer proxyProvideRouterViewModel(BootstrapViewModelModule instance) {
    // NullPointerException is thrown here if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }
}

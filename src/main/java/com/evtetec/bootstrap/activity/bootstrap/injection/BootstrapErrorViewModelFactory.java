/*
 * Hands out the BootstrapSideEffectFactory made by
 * BootstrapViewModelModule.provideSideEffectFactory. That method takes no arguments, so this
 * factory needs no providers and holds only the module. Each get() calls the module again and
 * rejects a null result.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapErrorViewModelFactory implements Factory<BootstrapSideEffectFactory> {
  private final BootstrapViewModelModule module;

  public BootstrapErrorViewModelFactory(BootstrapViewModelModule module) {
    this.module = module;
  }

  @Override
  public BootstrapSideEffectFactory get() {
    return proxyProvideErrorViewModel(module);
  }

  public static BootstrapErrorViewModelFactory create(BootstrapViewModelModule module) {
    return new BootstrapErrorViewModelFactory(module);
  }

  public static BootstrapSideEffectFactory proxyProvideErrorViewModel(
      BootstrapViewModelModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }
}

/*
 * Supplies the HostActivitySideEffectFactory made by HostActivityModule.provideSideEffectFactory;
 * HostActivityViewModelFactory takes this type through a Provider and hands it on unresolved.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.settings.viewmodel.hostactivity.HostActivitySideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HostActivityStateFactory implements Factory<HostActivitySideEffectFactory> {
  private final HostActivityModule module;

  public HostActivityStateFactory(HostActivityModule module) {
    this.module = module;
  }

  public static HostActivityStateFactory create(HostActivityModule module) {
    return new HostActivityStateFactory(module);
  }

  public static HostActivitySideEffectFactory provideHostActivityState(HostActivityModule instance) {
    // The module is asked again on each get, and a null value raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
  }

  @Override
  public HostActivitySideEffectFactory get() {
    return provideHostActivityState(module);
  }
}

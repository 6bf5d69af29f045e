/*
 * Produces a SideEffectFactory by calling EntitySelectionViewModelModule.createSideEffectFactory
 * and rejects a null result. ActivityViewModelProvider takes this type as its sideEffectFactory
 * input.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.viewmodel.SideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectionStateProvider implements Factory<SideEffectFactory> {
  private final EntitySelectionViewModelModule module;

  public SelectionStateProvider(EntitySelectionViewModelModule module) {
    this.module = module;
  }

  @Override
  public SideEffectFactory get() {
    return proxyProvideSelectionState(module);
  }

  public static SelectionStateProvider create(EntitySelectionViewModelModule module) {
    return new SelectionStateProvider(module);
  }

  public static SideEffectFactory proxyProvideSelectionState(
      EntitySelectionViewModelModule instance) {
    // Each get() calls createSideEffectFactory again, so whether two calls share an instance is up
    // to that method.
    return Preconditions.checkNotNullFromProvides(instance.createSideEffectFactory());
  }
}

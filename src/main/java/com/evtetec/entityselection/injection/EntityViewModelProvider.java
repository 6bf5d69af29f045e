/*
 * Produces the EntitySelectionViewState returned by
 * EntitySelectionDependencyModule.createDefaultViewState and rejects a null result through
 * Dagger's check. This state type is what ActivityViewModelProvider requests as defaultViewState.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.viewmodel.EntitySelectionViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityViewModelProvider implements Factory<EntitySelectionViewState> {
  private final EntitySelectionDependencyModule component;

  public EntityViewModelProvider(EntitySelectionDependencyModule component) {
    this.component = component;
  }

  @Override
  public EntitySelectionViewState get() {
    return proxyProvideEntityViewModel(component);
  }

  public static EntityViewModelProvider create(EntitySelectionDependencyModule component) {
    return new EntityViewModelProvider(component);
  }

  public static EntitySelectionViewState proxyProvideEntityViewModel(
      EntitySelectionDependencyModule instance) {
    // Each get() calls createDefaultViewState again, so whether callers share one state object
    // depends on that method.
    return Preconditions.checkNotNullFromProvides(instance.createDefaultViewState());
  }
}

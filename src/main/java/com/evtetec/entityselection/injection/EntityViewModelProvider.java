package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.viewmodel.SelectionViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntityViewModelProvider implements Factory<SelectionViewState> {
  private final EntitySelectionDependencyModule component;

  public EntityViewModelProvider(EntitySelectionDependencyModule component) {
    this.component = component;
  }

  @Override
  public SelectionViewState get() {
    return proxyProvideEntityViewModel(component);
  }

  public static EntityViewModelProvider create(EntitySelectionDependencyModule component) {
    return new EntityViewModelProvider(component);
  }

  /**
   * Supplies the default view state from the dependency module. Every get() calls
   * createDefaultViewState again, and a null state throws NullPointerException.
   */
  public static SelectionViewState proxyProvideEntityViewModel(
      EntitySelectionDependencyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createDefaultViewState());
  }
}

/*
 * Supplies a SelectionViewStateFactory, not a view model, by calling
 * EntitySelectionViewModelModule.createViewStateFactory behind Dagger's null check.
 * ActivityViewModelProvider takes this type as its viewStateFactory input.
 */
package com.evtetec.entityselection.injection;

import com.evtetec.entityselection.viewmodel.SelectionViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectionViewModelProvider implements Factory<SelectionViewStateFactory> {
  private final EntitySelectionViewModelModule module;

  public SelectionViewModelProvider(EntitySelectionViewModelModule module) {
    this.module = module;
  }

  @Override
  public SelectionViewStateFactory get() {
    return proxyProvideSelectionViewModel(module);
  }

  public static SelectionViewModelProvider create(EntitySelectionViewModelModule module) {
    return new SelectionViewModelProvider(module);
  }

  public static SelectionViewStateFactory proxyProvideSelectionViewModel(
      EntitySelectionViewModelModule instance) {
    // createViewStateFactory runs once per get(); nothing is cached in this class.
    return Preconditions.checkNotNullFromProvides(instance.createViewStateFactory());
  }
}

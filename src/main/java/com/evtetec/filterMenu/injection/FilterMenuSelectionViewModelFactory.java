/*
 * Dagger factory that supplies the FilterMenuSideEffectFactory created by
 * FilterMenuViewModelModule.createSideEffectFactory. Get and the static provideSelectionViewModel
 * both call the module on every request, without caching. Either one throws a NullPointerException
 * if the module yields null. FilterMenuCoreViewModelFactory takes a provider of this type.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.viewmodel.FilterMenuSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterMenuSelectionViewModelFactory implements Factory<FilterMenuSideEffectFactory> {
  private final FilterMenuViewModelModule module;

  public FilterMenuSelectionViewModelFactory(FilterMenuViewModelModule module) {
    this.module = module;
  }

  public static FilterMenuSelectionViewModelFactory create(FilterMenuViewModelModule module) {
    return new FilterMenuSelectionViewModelFactory(module);
  }

  public static FilterMenuSideEffectFactory provideSelectionViewModel(
      FilterMenuViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createSideEffectFactory());
  }

  @Override
  public FilterMenuSideEffectFactory get() {
    return provideSelectionViewModel(module);
  }
}

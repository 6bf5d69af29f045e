/*
 * Dagger factory that supplies the starting FilterMenuViewState from
 * FilterMenuInjection.provideDefaultViewState, not from the view-model module. Each get asks the
 * module again through the static provideFilterMenuStateViewModel, which throws on a null state.
 * FilterMenuCoreViewModelFactory takes this state.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.viewmodel.FilterMenuViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterMenuStateViewModelFactory implements Factory<FilterMenuViewState> {
  private final FilterMenuInjection module;

  public FilterMenuStateViewModelFactory(FilterMenuInjection module) {
    this.module = module;
  }

  public static FilterMenuStateViewModelFactory create(FilterMenuInjection module) {
    return new FilterMenuStateViewModelFactory(module);
  }

  public static FilterMenuViewState provideFilterMenuStateViewModel(FilterMenuInjection module) {
    return Preconditions.checkNotNullFromProvides(module.provideDefaultViewState());
  }

  @Override
  public FilterMenuViewState get() {
    return provideFilterMenuStateViewModel(module);
  }
}

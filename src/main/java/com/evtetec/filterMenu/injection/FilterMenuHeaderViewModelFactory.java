/*
 * Dagger factory that returns the FilterMenuViewStateReducer made by
 * FilterMenuViewModelModule.createViewStateFactory. It takes no other inputs, so get simply calls
 * the static provideHeaderViewModel. That method throws a NullPointerException if the module
 * returns null. The factory caches nothing, and every get asks the module again.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.viewmodel.FilterMenuViewStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FilterMenuHeaderViewModelFactory implements Factory<FilterMenuViewStateReducer> {
  private final FilterMenuViewModelModule module;

  public FilterMenuHeaderViewModelFactory(FilterMenuViewModelModule module) {
    this.module = module;
  }

  public static FilterMenuHeaderViewModelFactory create(FilterMenuViewModelModule module) {
    return new FilterMenuHeaderViewModelFactory(module);
  }

  public static FilterMenuViewStateReducer provideHeaderViewModel(
      FilterMenuViewModelModule module) {
    return Preconditions.checkNotNullFromProvides(module.createViewStateFactory());
  }

  @Override
  public FilterMenuViewStateReducer get() {
    return provideHeaderViewModel(module);
  }
}

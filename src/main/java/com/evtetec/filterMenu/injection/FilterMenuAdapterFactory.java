/*
 * Dagger factory that creates the FilterAction for the filter menu from a list of FilterItem
 * objects by calling FilterMenuInjection.provideView. A null FilterAction throws through Dagger's
 * null check.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.view.FilterAction;
import com.evtetec.model.core.FilterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FilterMenuAdapterFactory implements Factory<FilterAction> {
  private final FilterMenuInjection module;

  private final Provider<List<FilterItem>> filtersProvider;

  public FilterMenuAdapterFactory(FilterMenuInjection module,
      Provider<List<FilterItem>> filtersProvider) {
    this.module = module;
    this.filtersProvider = filtersProvider;
  }

  public static FilterMenuAdapterFactory create(FilterMenuInjection module,
      Provider<List<FilterItem>> filtersProvider) {
    return new FilterMenuAdapterFactory(module, filtersProvider);
  }

  public static FilterAction provideFilterMenuAdapter(FilterMenuInjection module,
      List<FilterItem> filters) {
    return Preconditions.checkNotNullFromProvides(module.provideView(filters));
  }

  @Override
  public FilterAction get() {
    // The list is requested on every call, and it has the same type FilterListFactory builds from
    // a Bundle, so each FilterAction is created from a freshly provided list.
    return provideFilterMenuAdapter(module, filtersProvider.get());
  }
}

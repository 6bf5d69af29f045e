/*
 * Dagger factory that turns a Bundle into the List<FilterItem> shown by the filter menu. On each
 * get it requests the Bundle from its provider and passes it to FilterMenuInjection.provideFilters
 * through the static provideFilters. A null list throws a NullPointerException, and
 * FilterMenuAdapterFactory consumes a list of this type.
 */
package com.evtetec.filterMenu.injection;

import android.os.Bundle;

import com.evtetec.model.core.FilterItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class FilterListFactory implements Factory<List<FilterItem>> {
  private final FilterMenuInjection module;

  private final Provider<Bundle> bundleProvider;

  public FilterListFactory(FilterMenuInjection module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static FilterListFactory create(FilterMenuInjection module, Provider<Bundle> bundleProvider) {
    return new FilterListFactory(module, bundleProvider);
  }

  public static List<FilterItem> provideFilters(FilterMenuInjection module, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(module.provideFilters(bundle));
  }

  @Override
  public List<FilterItem> get() {
    return provideFilters(module, bundleProvider.get());
  }
}

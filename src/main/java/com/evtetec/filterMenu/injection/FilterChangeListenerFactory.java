/*
 * Dagger factory that builds the filter-change listener, a Function1 taking a FilterDialogAction
 * and returning Unit. It passes the FilterMenuFragment from its provider to
 * FilterMenuComponentModule.createEventListener through the static provideFilterChangeListener,
 * which rejects a null listener with Dagger's null check. ReducerFactory takes a provider of this
 * same function type.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.FilterMenuFragment;
import com.evtetec.filterMenu.data.FilterDialogAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterChangeListenerFactory implements Factory<Function1<FilterDialogAction, Unit>> {
  private final FilterMenuComponentModule module;

  private final Provider<FilterMenuFragment> filterMenuProvider;

  public FilterChangeListenerFactory(FilterMenuComponentModule module,
      Provider<FilterMenuFragment> filterMenuProvider) {
    this.module = module;
    this.filterMenuProvider = filterMenuProvider;
  }

  public static FilterChangeListenerFactory create(FilterMenuComponentModule module,
      Provider<FilterMenuFragment> filterMenuProvider) {
    return new FilterChangeListenerFactory(module, filterMenuProvider);
  }

  public static Function1<FilterDialogAction, Unit> provideFilterChangeListener(
      FilterMenuComponentModule module, FilterMenuFragment filterMenu) {
    return Preconditions.checkNotNullFromProvides(module.createEventListener(filterMenu));
  }

  @Override
  public Function1<FilterDialogAction, Unit> get() {
    // The fragment is requested from its provider on every call, so each listener is built against
    // whatever fragment the provider returns at that moment.
    return provideFilterChangeListener(module, filterMenuProvider.get());
  }
}

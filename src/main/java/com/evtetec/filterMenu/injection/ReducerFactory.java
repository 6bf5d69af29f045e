/*
 * Dagger factory that produces a SideEffectHandler by passing the filter-change listener, a
 * Function1 taking a FilterDialogAction, to FilterMenuInjection.provideRouter. The listener comes
 * from a provider that is called on every get. The static provideReducer then checks that the
 * handler is non-null, throwing a NullPointerException otherwise.
 */
package com.evtetec.filterMenu.injection;

import com.evtetec.filterMenu.data.FilterDialogAction;
import com.evtetec.mvi.SideEffectHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReducerFactory implements Factory<SideEffectHandler> {
  private final FilterMenuInjection module;

  /**
   * Its type is the listener FilterChangeListenerFactory creates from the FilterMenuFragment.
   */
  private final Provider<Function1<FilterDialogAction, Unit>> filterChangeListenerProvider;

  public ReducerFactory(FilterMenuInjection module,
      Provider<Function1<FilterDialogAction, Unit>> filterChangeListenerProvider) {
    this.module = module;
    this.filterChangeListenerProvider = filterChangeListenerProvider;
  }

  public static ReducerFactory create(FilterMenuInjection module,
      Provider<Function1<FilterDialogAction, Unit>> filterChangeListenerProvider) {
    return new ReducerFactory(module, filterChangeListenerProvider);
  }

  public static SideEffectHandler provideReducer(FilterMenuInjection module,
      Function1<FilterDialogAction, Unit> filterChangeListener) {
    return Preconditions.checkNotNullFromProvides(module.provideRouter(filterChangeListener));
  }

  @Override
  public SideEffectHandler get() {
    return provideReducer(module, filterChangeListenerProvider.get());
  }
}

/*
 * Dagger factory that obtains a BrowseLandingReducer from the component's createViewStateFactory
 * on each get(), without caching, and rejects a null result.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseLandingStoreProvider implements Factory<BrowseLandingReducer> {
  private final BrowseLandingViewModelProvider component;

  public BrowseLandingStoreProvider(BrowseLandingViewModelProvider component) {
    this.component = component;
  }

  public static BrowseLandingStoreProvider create(BrowseLandingViewModelProvider component) {
    return new BrowseLandingStoreProvider(component);
  }

  public static BrowseLandingReducer provideStore(BrowseLandingViewModelProvider component) {
    // A null from createViewStateFactory is rethrown as a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(component.createViewStateFactory());
  }

  @Override
  public BrowseLandingReducer get() {
    // Delegates to the static provideStore so both entry points share one null check.
    return provideStore(component);
  }
}

/*
 * Dagger factory that asks the component for a BrowseLandingSideEffectFactory on every get(), with
 * no caching, and throws instead of returning null.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseLandingModelProvider implements Factory<BrowseLandingSideEffectFactory> {
  private final BrowseLandingViewModelProvider component;

  public BrowseLandingModelProvider(BrowseLandingViewModelProvider component) {
    this.component = component;
  }

  public static BrowseLandingModelProvider create(BrowseLandingViewModelProvider component) {
    return new BrowseLandingModelProvider(component);
  }

  public static BrowseLandingSideEffectFactory provideModel(BrowseLandingViewModelProvider component) {
    // checkNotNullFromProvides turns a null from createSideEffectFactory into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.createSideEffectFactory());
  }

  @Override
  public BrowseLandingSideEffectFactory get() {
    // Each call goes back to the component, so any sharing of the instance depends on
    // createSideEffectFactory.
    return provideModel(component);
  }
}

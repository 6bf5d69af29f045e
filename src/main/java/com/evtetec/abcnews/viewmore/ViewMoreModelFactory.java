/*
 * Supplies a FeatureContext.Builder by calling provideFeatureContextBuilder on the held
 * ViewMoreModule on every get, with no caching; CourierFactory takes a Provider of this builder
 * type.
 */
package com.evtetec.abcnews.viewmore;

import com.evtetec.model.core.FeatureContext.Builder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewMoreModelFactory implements Factory<Builder> {
  private final ViewMoreModule module;

  public ViewMoreModelFactory(ViewMoreModule module) {
    this.module = module;
  }

  public static ViewMoreModelFactory create(ViewMoreModule module) {
    return new ViewMoreModelFactory(module);
  }

  /**
   * A null builder throws NullPointerException here.
   */
  public static Builder provideModelBuilder(ViewMoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureContextBuilder());
  }

  @Override
  public Builder get() {
    return provideModelBuilder(module);
  }
}

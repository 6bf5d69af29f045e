/*
 * Obtains a FeatureContext from SearchModule.createFeatureContext each time get() is called, with
 * no other inputs.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreModelFactory implements Factory<FeatureContext> {
  private final SearchModule module;

  public CoreModelFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public FeatureContext get() {
    return provideCoreModel(module);
  }

  public static CoreModelFactory create(SearchModule module) {
    return new CoreModelFactory(module);
  }

  public static FeatureContext provideCoreModel(SearchModule instance) {
    // checkNotNullFromProvides turns a null context into a NullPointerException at this point, not
    // at some later use.
    return Preconditions.checkNotNullFromProvides(instance.createFeatureContext());
  }
}

/*
 * Supplies the FeatureContext.Builder returned by
 * PageFragmentCourierModule.createFeatureContextBuilder, which is the same type
 * ProvideCourierFactory consumes, and calls the module again on every get().
 */
package com.evtetec.settings.injection.pagefragment;

import com.evtetec.model.core.FeatureContext;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideModelConfigFactory implements Factory<FeatureContext.Builder> {
  private final PageFragmentCourierModule module;

  public ProvideModelConfigFactory(PageFragmentCourierModule module) {
    this.module = module;
  }

  public static ProvideModelConfigFactory create(PageFragmentCourierModule module) {
    return new ProvideModelConfigFactory(module);
  }

  public static FeatureContext.Builder provideModelConfig(PageFragmentCourierModule module) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.createFeatureContextBuilder());
  }

  @Override
  public FeatureContext.Builder get() {
    return provideModelConfig(module);
  }
}

/*
 * Supplies a FeatureContext.Builder from VideoCourierModule.provideFeatureContext, which takes no
 * inputs, so only the module is held.
 */
package com.evtetec.media.video.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCoreModelFactory implements Factory<FeatureContext.Builder> {
  private final VideoCourierModule module;

  public ProvideCoreModelFactory(VideoCourierModule module) {
    this.module = module;
  }

  public static ProvideCoreModelFactory create(VideoCourierModule module) {
    return new ProvideCoreModelFactory(module);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static FeatureContext.Builder provideFeatureContext(VideoCourierModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureContext());
  }

  @Override
  public FeatureContext.Builder get() {
    return provideFeatureContext(module);
  }
}

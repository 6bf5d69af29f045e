/*
 * Supplies a FeatureContext.Builder from FullscreenVideoPlayerModule.provideFeatureContextBuilder.
 * That method takes no arguments, so this factory needs only the module. Every get() calls the
 * module again, and a null builder raises a NullPointerException. CourierFactory and
 * CourierProviderFactory both take this builder type as an input.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<FeatureContext.Builder> {
  private final FullscreenVideoPlayerModule module;

  public ModelFactory(FullscreenVideoPlayerModule module) {
    this.module = module;
  }

  @Override
  public FeatureContext.Builder get() {
    return provideModel(module);
  }

  public static ModelFactory create(FullscreenVideoPlayerModule module) {
    return new ModelFactory(module);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#provideFeatureContextBuilder()}. */
  public static FeatureContext.Builder provideModel(FullscreenVideoPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureContextBuilder());
  }
}

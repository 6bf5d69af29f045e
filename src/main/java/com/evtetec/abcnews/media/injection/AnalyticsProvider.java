/*
 * Exposes MediaPlayerModule.createAudioFeatureContextBuilder only through the static
 * provideAnalytics; the instance get() always throws, and the module's result is null-checked.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsProvider implements Factory<FeatureContext.Builder> {
  public static FeatureContext.Builder provideAnalytics(MediaPlayerModule module) {
    return Preconditions.checkNotNullFromProvides(module.createAudioFeatureContextBuilder());
  }

  // Only the static provider method is used.
  @Override
  public FeatureContext.Builder get() {
    throw new UnsupportedOperationException();
  }
}

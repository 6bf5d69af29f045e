/*
 * Exposes the FeatureContext.Builder held by ExtendedPlayerDependencies. The factory keeps the
 * dependencies object and calls getFeatureContextBuilder on every get, so whatever the
 * dependencies return at that moment is what gets injected.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.model.core.FeatureContext;

public final class CoreModelProvider implements dagger.internal.Factory<FeatureContext.Builder> {
  public static CoreModelProvider create(ExtendedPlayerDependencies extendedPlayerDependencies) {
    return new CoreModelProvider(extendedPlayerDependencies);
  }

  public static FeatureContext.Builder provideCoreModel(
      ExtendedPlayerDependencies extendedPlayerDependencies) {
    // A null builder fails with NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencies.getFeatureContextBuilder());
  }

  @Override
  public FeatureContext.Builder get() {
    return provideCoreModel(this.serviceComponent);
  }
  private final ExtendedPlayerDependencies serviceComponent;
  public CoreModelProvider(ExtendedPlayerDependencies extendedPlayerDependencies) {
    this.serviceComponent = extendedPlayerDependencies;
  }
}

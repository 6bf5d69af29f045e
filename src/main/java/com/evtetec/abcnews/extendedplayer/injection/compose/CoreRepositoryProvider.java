/*
 * Supplies a FeatureContext.Builder by calling
 * ExtendedPlayerDependencyFactory.createFeatureContext on every get. Unlike the factory backed by
 * ExtendedPlayerDependencies, it needs no ExtendedPlayerDependencies, so it can run before those
 * dependencies exist.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.model.core.FeatureContext;

public final class CoreRepositoryProvider implements dagger.internal.Factory<FeatureContext.Builder> {
  public static CoreRepositoryProvider create(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory) {
    return new CoreRepositoryProvider(extendedPlayerDependencyFactory);
  }

  public static FeatureContext.Builder provideCoreRepository(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory) {
    // Throws NullPointerException if the factory returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencyFactory.createFeatureContext());
  }

  @Override
  public FeatureContext.Builder get() {
    return provideCoreRepository(this.repositoryModule);
  }
  private final ExtendedPlayerDependencyFactory repositoryModule;
  public CoreRepositoryProvider(ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory) {
    this.repositoryModule = extendedPlayerDependencyFactory;
  }
}

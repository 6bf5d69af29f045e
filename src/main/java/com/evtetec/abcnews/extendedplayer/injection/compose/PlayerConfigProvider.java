package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.model.core.FeatureContext;

/**
 * Factory for the extended player dependencies, built from a feature context builder, a flag and
 * the service subcomponent.
 */
public final class PlayerConfigProvider implements dagger.internal.Factory<ExtendedPlayerDependencies> {
  public static PlayerConfigProvider create(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory,
      javax.inject.Provider<FeatureContext.Builder> coreModelProvider, javax.inject.Provider<Boolean> flagProvider,
      javax.inject.Provider<ServiceSubcomponent> loaderProvider) {
    return new PlayerConfigProvider(extendedPlayerDependencyFactory, coreModelProvider, flagProvider, loaderProvider);
  }

  public static ExtendedPlayerDependencies providePlayerConfig(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory, FeatureContext.Builder builder,
      boolean flag, ServiceSubcomponent serviceSubcomponent) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencyFactory.createDependencies(builder, flag, serviceSubcomponent));
  }

  /**
   * booleanValue() unboxes the provided flag. If the flag provider yields null, this throws
   * NullPointerException before createDependencies runs.
   */
  @Override
  public ExtendedPlayerDependencies get() {
    return providePlayerConfig(this.repositoryModule, this.coreModelProvider.get(),
        this.flagProvider.get().booleanValue(), this.loaderProvider.get());
  }
  private final javax.inject.Provider<FeatureContext.Builder> coreModelProvider;
  private final javax.inject.Provider<Boolean> flagProvider;
  private final javax.inject.Provider<ServiceSubcomponent> loaderProvider;
  private final ExtendedPlayerDependencyFactory repositoryModule;
  /**
   * The inputs are kept as providers, so the flag is read fresh on each get().
   */
  public PlayerConfigProvider(ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory,
      javax.inject.Provider<FeatureContext.Builder> coreModelProvider, javax.inject.Provider<Boolean> flagProvider,
      javax.inject.Provider<ServiceSubcomponent> loaderProvider) {
    this.repositoryModule = extendedPlayerDependencyFactory;
    this.coreModelProvider = coreModelProvider;
    this.flagProvider = flagProvider;
    this.loaderProvider = loaderProvider;
  }
}

/*
 * Produces ExtendedPlayerDependencies by calling
 * ExtendedPlayerDependencyFactory.createDependencies with a FeatureContext.Builder, a player-sync
 * flag and a ServiceSubcomponent. The factory stores three Providers and resolves them only inside
 * get. Each get therefore reads the current builder, flag and subcomponent and calls
 * createDependencies again. The factories in this package that read services, metadata and the
 * HTTP client all take objects of the type built here.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.model.core.FeatureContext;

public final class PlayerConfigProvider implements dagger.internal.Factory<ExtendedPlayerDependencies> {
  public static PlayerConfigProvider create(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory,
      javax.inject.Provider<FeatureContext.Builder> featureContextProvider, javax.inject.Provider<Boolean> enablePlayerSyncProvider,
      javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new PlayerConfigProvider(extendedPlayerDependencyFactory, featureContextProvider, enablePlayerSyncProvider, serviceSubcomponentProvider);
  }

  public static ExtendedPlayerDependencies providePlayerConfig(
      ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory, FeatureContext.Builder builder,
      boolean enablePlayerSync, ServiceSubcomponent serviceSubcomponent) {
    // checkNotNullFromProvides throws NullPointerException if createDependencies returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerDependencyFactory.createDependencies(builder, enablePlayerSync, serviceSubcomponent));
  }

  @Override
  public ExtendedPlayerDependencies get() {
    // The providers are resolved in order: builder, flag, subcomponent. The boxed Boolean is
    // unboxed with booleanValue, so a null Boolean from enablePlayerSyncProvider throws
    // NullPointerException before createDependencies runs.
    return providePlayerConfig(this.repositoryModule, this.featureContextProvider.get(),
        this.enablePlayerSyncProvider.get().booleanValue(), this.serviceSubcomponentProvider.get());
  }
  private final javax.inject.Provider<FeatureContext.Builder> featureContextProvider;
  private final javax.inject.Provider<Boolean> enablePlayerSyncProvider;
  private final javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider;
  private final ExtendedPlayerDependencyFactory repositoryModule;
  public PlayerConfigProvider(ExtendedPlayerDependencyFactory extendedPlayerDependencyFactory,
      javax.inject.Provider<FeatureContext.Builder> featureContextProvider, javax.inject.Provider<Boolean> enablePlayerSyncProvider,
      javax.inject.Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.repositoryModule = extendedPlayerDependencyFactory;
    this.featureContextProvider = featureContextProvider;
    this.enablePlayerSyncProvider = enablePlayerSyncProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }
}

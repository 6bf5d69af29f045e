/*
 * Provides the RemoteFollowRepository from the FollowApi, configuration and
 * FollowRecommendedComponentsApi. get() resolves the three in that order and the static helper
 * passes them to FollowingModule.provideRemoteFollowingRepository, throwing NullPointerException
 * on a null return. The result is the type FollowingSyncFactory takes as its remote repository.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.FollowApi;
import com.evtetec.api.unison.FollowRecommendedComponentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingRepositoryFactory2 implements Factory<com.evtetec.following.repository.RemoteFollowRepository> {
  private final FollowingModule module;

  private final javax.inject.Provider<FollowApi> followApiProvider;

  private final javax.inject.Provider<ConfigurationComponent> configProvider;

  /**
   * Second API, for recommended components, kept apart from the FollowApi.
   */
  private final javax.inject.Provider<FollowRecommendedComponentsApi> recommendedProvider;

  public FollowingRepositoryFactory2(FollowingModule module,
      javax.inject.Provider<FollowApi> followApiProvider,
      javax.inject.Provider<ConfigurationComponent> configProvider,
      javax.inject.Provider<FollowRecommendedComponentsApi> recommendedProvider) {
    this.module = module;
    this.followApiProvider = followApiProvider;
    this.configProvider = configProvider;
    this.recommendedProvider = recommendedProvider;
  }

  @Override
  public com.evtetec.following.repository.RemoteFollowRepository get() {
    // Configuration is resolved between the two APIs, matching the module's parameter order.
    return provideFollowingRepository(module, followApiProvider.get(), configProvider.get(), recommendedProvider.get());
  }

  public static FollowingRepositoryFactory2 create(FollowingModule module,
      javax.inject.Provider<FollowApi> followApiProvider,
      javax.inject.Provider<ConfigurationComponent> configProvider,
      javax.inject.Provider<FollowRecommendedComponentsApi> recommendedProvider) {
    return new FollowingRepositoryFactory2(module, followApiProvider, configProvider, recommendedProvider);
  }

  public static com.evtetec.following.repository.RemoteFollowRepository provideFollowingRepository(FollowingModule instance,
      FollowApi api, ConfigurationComponent configuration, FollowRecommendedComponentsApi followRecommendedComponentsApi) {
    // Parameter names here differ from the field names but carry the same values in the same
    // positions.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFollowingRepository(api, configuration, followRecommendedComponentsApi));
  }
}

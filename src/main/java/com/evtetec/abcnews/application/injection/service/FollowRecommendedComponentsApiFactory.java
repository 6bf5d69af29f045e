package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.FollowRecommendedComponentsApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the recommended-components api that FollowingModule builds from a RetrofitClient. It
 * takes the same input as FollowApiFactory.
 */
public final class FollowRecommendedComponentsApiFactory implements Factory<FollowRecommendedComponentsApi> {
  @Override
  public FollowRecommendedComponentsApi get() {
    // Each get() reads a new client and calls the module again.
    return provideFollowRecommendedComponentsApi(module, requestProvider.get());
  }

  private final FollowingModule module;

  private final javax.inject.Provider<RetrofitClient> requestProvider;

  public FollowRecommendedComponentsApiFactory(FollowingModule module,
      javax.inject.Provider<RetrofitClient> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static FollowRecommendedComponentsApiFactory create(FollowingModule module,
      javax.inject.Provider<RetrofitClient> requestProvider) {
    return new FollowRecommendedComponentsApiFactory(module, requestProvider);
  }

  /**
   * Static for callers that already have a client.
   */
  public static FollowRecommendedComponentsApi provideFollowRecommendedComponentsApi(
      FollowingModule instance, RetrofitClient request) {
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendedComponentsApi(request));
  }
}

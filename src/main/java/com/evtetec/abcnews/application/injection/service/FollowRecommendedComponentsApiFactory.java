/*
 * Supplies a FollowRecommendedComponentsApi by passing a RetrofitClient to
 * FollowingModule.provideRecommendedComponentsApi. It follows the same one-input pattern, and uses
 * the same module type, as FollowApiFactory.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.FollowRecommendedComponentsApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowRecommendedComponentsApiFactory implements Factory<FollowRecommendedComponentsApi> {
  @Override
  public FollowRecommendedComponentsApi get() {
    // No instance is held here, so each call resolves a client and asks the module again.
    return provideFollowRecommendedComponentsApi(module, retrofitClientProvider.get());
  }

  private final FollowingModule module;

  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public FollowRecommendedComponentsApiFactory(FollowingModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static FollowRecommendedComponentsApiFactory create(FollowingModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    // create only calls the constructor, so building the factory either way gives the same
    // behaviour.
    return new FollowRecommendedComponentsApiFactory(module, retrofitClientProvider);
  }

  public static FollowRecommendedComponentsApi provideFollowRecommendedComponentsApi(
      FollowingModule instance, RetrofitClient retrofitClient) {
    // A null from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendedComponentsApi(retrofitClient));
  }
}

/*
 * Supplies a FollowApi by passing a RetrofitClient to FollowingModule.provideFollowApi.
 * FollowRecommendedComponentsApiFactory uses the same module type and input type for a second API.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.FollowApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowApiFactory implements Factory<FollowApi> {
  @Override
  public FollowApi get() {
    // The RetrofitClient provider is asked on every call, and the module builds its result from
    // whichever client comes back.
    return provideFollowApi(module, retrofitClientProvider.get());
  }

  private final FollowingModule module;
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public FollowApiFactory(FollowingModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static FollowApiFactory create(FollowingModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    return new FollowApiFactory(
        module, retrofitClientProvider);
  }

  public static FollowApi provideFollowApi(FollowingModule instance, RetrofitClient retrofitClient) {
    // A null FollowApi from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowApi(retrofitClient));
  }
}

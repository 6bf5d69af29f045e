package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.FollowApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a FollowApi that FollowingModule builds from a RetrofitClient.
 */
public final class FollowApiFactory implements Factory<FollowApi> {
  @Override
  public FollowApi get() {
    // Each get() reads a new client and calls the module again; nothing is cached.
    return provideFollowApi(module, requestProvider.get());
  }

  private final FollowingModule module;
  private final javax.inject.Provider<RetrofitClient> requestProvider;

  public FollowApiFactory(FollowingModule module,
      javax.inject.Provider<RetrofitClient> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static FollowApiFactory create(FollowingModule module,
      javax.inject.Provider<RetrofitClient> requestProvider) {
    return new FollowApiFactory(
        module, requestProvider);
  }

  /**
   * Static for callers that already hold the client.
   */
  public static FollowApi provideFollowApi(FollowingModule instance, RetrofitClient request) {
    return Preconditions.checkNotNullFromProvides(instance.provideFollowApi(request));
  }
}

package com.evtetec.abcnews.application.injection.service;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes a RetrofitClient and returns one. The provider given must not lead back to this factory,
 * or get() would never end.
 */
public final class NetworkRequestFactory implements Factory<RetrofitClient> {
  @Override
  public RetrofitClient get() {
    return provideNetworkRequest(module, configProvider.get());
  }

  private final VideoModule module;
  private final javax.inject.Provider<RetrofitClient> configProvider;

  public NetworkRequestFactory(VideoModule module,
      javax.inject.Provider<RetrofitClient> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static RetrofitClient provideNetworkRequest(VideoModule instance,
      RetrofitClient config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSentryClient(config));
  }
}

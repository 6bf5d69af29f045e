/*
 * Passes a RetrofitClient through a VideoModule method and returns a RetrofitClient. Input and
 * output share one type, and the module alone decides how the returned client relates to the one
 * it was given.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkRequestFactory implements Factory<RetrofitClient> {
  @Override
  public RetrofitClient get() {
    // Each call resolves the client provider again before handing the client to the module.
    return provideNetworkRequest(module, retrofitClientProvider.get());
  }

  private final VideoModule module;
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public NetworkRequestFactory(VideoModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static RetrofitClient provideNetworkRequest(VideoModule instance,
      RetrofitClient retrofitClient) {
    // A null client from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSentryClient(retrofitClient));
  }
}

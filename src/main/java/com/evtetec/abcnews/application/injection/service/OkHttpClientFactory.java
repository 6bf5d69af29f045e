/*
 * On each get() the RetrofitClient provider is resolved and the client goes to
 * NetworkModule.provideHttpClient. Its result is checked for null and returned.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies an OkHttpClient that NetworkModule builds from a RetrofitClient.
 */
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    // Nothing is cached here, so each call may yield a separate OkHttpClient unless the module
    // returns a shared one.
    return provideOkHttpClient(module, retrofitClientProvider.get());
  }

  private final NetworkModule module;
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public OkHttpClientFactory(NetworkModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    return new OkHttpClientFactory(
        module, retrofitClientProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      RetrofitClient retrofitClient) {
    // A null OkHttpClient from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(retrofitClient));
  }
}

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
    // Reads the client provider and calls the module on every get(); the result is not cached
    // here.
    return provideOkHttpClient(module, requestConfigProvider.get());
  }

  private final NetworkModule module;
  private final javax.inject.Provider<RetrofitClient> requestConfigProvider;

  public OkHttpClientFactory(NetworkModule module,
      javax.inject.Provider<RetrofitClient> requestConfigProvider) {
    this.module = module;
    this.requestConfigProvider = requestConfigProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
      javax.inject.Provider<RetrofitClient> requestConfigProvider) {
    return new OkHttpClientFactory(
        module, requestConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance,
      RetrofitClient requestConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(requestConfig));
  }
}

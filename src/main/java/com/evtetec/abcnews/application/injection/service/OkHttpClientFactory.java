package com.evtetec.abcnews.application.injection.service;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Supplies a z that NetworkModule builds from a RetrofitClient.
 */
public final class OkHttpClientFactory implements Factory<z> {
  @Override
  public z get() {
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

  public static z provideOkHttpClient(NetworkModule instance,
      RetrofitClient requestConfig) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClient(requestConfig));
  }
}

/*
 * Supplies the OkHttpClient straight from NetworkModule with no other dependencies. get() and the
 * static method both delegate to provideOkHttpClient, and a null client throws
 * NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory2 implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public OkHttpClientFactory2(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // Calls the module on each get(), with no caching here.
    return provideOkHttpClient(module);
  }

  public static OkHttpClientFactory2 create(NetworkModule module) {
    return new OkHttpClientFactory2(module);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient());
  }
}

/*
 * Hands out the OkHttpClient returned by MediaPlayerDependencies.getOkHttpClient. This is the
 * client type that PlayerFactoryProvider takes.
 */
package com.evtetec.abcnews.media.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
  private final MediaPlayerDependencies module;

  public OkHttpClientProvider(MediaPlayerDependencies module) {
    this.module = module;
  }

  public static OkHttpClient proxyProvideOkHttpClient(MediaPlayerDependencies instance) {
    // A null client throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module);
  }
}

package com.evtetec.abcnews.media.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.z;

/**
 * Supplies the z instance held by MediaPlayerDependencies. With no Provider inputs, get() only
 * asks that object.
 */
public final class OkHttpClientProvider implements Factory<z> {
  private final MediaPlayerDependencies module;

  public OkHttpClientProvider(MediaPlayerDependencies module) {
    this.module = module;
  }

  public static z proxyProvideOkHttpClient(MediaPlayerDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getOkHttpClient());
  }

  @Override
  public z get() {
    return proxyProvideOkHttpClient(module);
  }
}

/*
 * Lets Dagger obtain an okhttp3.Cache from NetworkModule.provideCache: get() reads the Application
 * and CacheDirectory from their providers and passes them with the module to the static
 * provideOkHttpClient. NetworkingComponent wraps this factory in DoubleCheck, so there the cache
 * is built once per component.
 */
package com.evtetec.cuento.injection.networking;

import android.app.Application;

import com.evtetec.cuento.injection.networking.data.CacheDirectory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new okhttp3.Cache on each get(); any reuse depends on the caller wrapping it.
 */
public final class OkHttpClientFactory implements Factory<okhttp3.Cache> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<CacheDirectory> cacheDirectoryProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<CacheDirectory> cacheDirectoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheDirectoryProvider = cacheDirectoryProvider;
  }

  public static OkHttpClientFactory create(
      NetworkModule module,
      Provider<Application> applicationProvider,
      Provider<CacheDirectory> cacheDirectoryProvider) {
    return new OkHttpClientFactory(module, applicationProvider, cacheDirectoryProvider);
  }

  public static okhttp3.Cache provideOkHttpClient(
      NetworkModule instance, Application application, CacheDirectory cacheDirectory) {
    // Returns whatever provideCache builds from the application and directory; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCache(application, cacheDirectory));
  }

  @Override
  public okhttp3.Cache get() {
    // Application is read before CacheDirectory, matching provideCache's parameter order.
    return provideOkHttpClient(
        module, applicationProvider.get(), cacheDirectoryProvider.get());
  }
}

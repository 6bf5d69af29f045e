package com.evtetec.cuento.injection.networking;

import com.evtetec.cuento.injection.networking.data.BaseUrl;

import com.evtetec.net.RetrofitClient;

import com.squareup.moshi.u;

import com.evtetec.cuento.injection.networking.Factory;
import dagger.internal.Preconditions;

import io.reactivex.y;

import javax.inject.Provider;

/**
 * Creates a RetrofitClient from the module and four providers; it keeps no result, so any caching
 * is up to a wrapper such as DoubleCheck.
 */
public final class NetClientFactory implements Factory<RetrofitClient> {
  private final NetworkModule module;

  private final Provider<u> moshiProvider;

  private final Provider<okhttp3.c> okHttpClientProvider;

  private final Provider<BaseUrl> authProvider;

  private final Provider<y> schedulerProvider;

  public NetClientFactory(
      NetworkModule module,
      Provider<u> moshiProvider,
      Provider<okhttp3.c> okHttpClientProvider,
      Provider<BaseUrl> authProvider,
      Provider<y> schedulerProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.authProvider = authProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static NetClientFactory create(
      NetworkModule module,
      Provider<u> moshiProvider,
      Provider<okhttp3.c> okhttpClientProvider,
      Provider<BaseUrl> authProvider,
      Provider<y> schedulerProvider) {
    return new NetClientFactory(
        module, moshiProvider, okhttpClientProvider, authProvider, schedulerProvider);
  }

  /**
   * Delegates to NetworkModule.createClient; a null result throws rather than being returned.
   */
  public static RetrofitClient provideNetClient(
      NetworkModule instance,
      u moshi,
      okhttp3.c okHttpClient,
      BaseUrl baseUrl,
      y scheduler) {
    return Preconditions.checkNotNullFromProvides(instance.createClient(moshi, okHttpClient, baseUrl, scheduler));
  }

  /**
   * Pulls every dependency from its provider on each call, passing them in the order createClient
   * expects.
   */
  @Override
  public RetrofitClient get() {
    return provideNetClient(
        module,
        moshiProvider.get(),
        okHttpClientProvider.get(),
        authProvider.get(),
        schedulerProvider.get());
  }
}

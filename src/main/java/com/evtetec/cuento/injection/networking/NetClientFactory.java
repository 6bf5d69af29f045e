/*
 * Builds the RetrofitClient for Dagger by combining four dependencies (Moshi, an okhttp3.Cache, a
 * BaseUrl and an RxJava Scheduler) through NetworkModule.createClient. get() resolves each
 * provider in turn and passes the results with the module to the static provideNetClient, which
 * can also be called directly with ready values. No instance is kept here; caching is up to
 * whoever wraps this factory.
 */
package com.evtetec.cuento.injection.networking;

import com.evtetec.cuento.injection.networking.data.BaseUrl;

import com.evtetec.net.RetrofitClient;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class NetClientFactory implements Factory<RetrofitClient> {
  private final NetworkModule module;

  private final Provider<Moshi> moshiProvider;

  private final Provider<okhttp3.Cache> cacheProvider;

  private final Provider<BaseUrl> baseUrlProvider;

  private final Provider<Scheduler> schedulerProvider;

  public NetClientFactory(
      NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<BaseUrl> baseUrlProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.moshiProvider = moshiProvider;
    this.cacheProvider = cacheProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static NetClientFactory create(
      NetworkModule module,
      Provider<Moshi> moshiProvider,
      Provider<okhttp3.Cache> cacheProvider,
      Provider<BaseUrl> baseUrlProvider,
      Provider<Scheduler> schedulerProvider) {
    return new NetClientFactory(
        module, moshiProvider, cacheProvider, baseUrlProvider, schedulerProvider);
  }

  public static RetrofitClient provideNetClient(
      NetworkModule instance,
      Moshi moshi,
      okhttp3.Cache cache,
      BaseUrl baseUrl,
      Scheduler scheduler) {
    // A null result from createClient becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createClient(moshi, cache, baseUrl, scheduler));
  }

  @Override
  public RetrofitClient get() {
    // Providers are read in argument order, moshi first; any unscoped provider may build a new
    // object on this call, so one get() here can trigger building the Moshi, cache and scheduler.
    return provideNetClient(
        module,
        moshiProvider.get(),
        cacheProvider.get(),
        baseUrlProvider.get(),
        schedulerProvider.get());
  }
}

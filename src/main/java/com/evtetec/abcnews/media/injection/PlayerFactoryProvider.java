/*
 * Supplies the WalkmanFactory that MediaPlayerModule2.createWalkmanFactory builds from the
 * Application and an OkHttpClient.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.media.player.creation.factories.WalkmanFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PlayerFactoryProvider implements Factory<WalkmanFactory> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  /**
   * Yields the same OkHttpClient type that OkHttpClientProvider returns.
   */
  private final Provider<OkHttpClient> okHttpProvider;

  public PlayerFactoryProvider(MediaPlayerModule2 module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.okHttpProvider = okHttpProvider;
  }

  public static PlayerFactoryProvider create(MediaPlayerModule2 module, Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpProvider) {
      return new PlayerFactoryProvider(module, applicationProvider, okHttpProvider);
  }

  public static WalkmanFactory proxyProvidePlayerFactory(MediaPlayerModule2 instance, Application application, OkHttpClient okHttp) {
    // The Application goes first and the client second in the module call. A null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createWalkmanFactory(application, okHttp));
  }

  @Override
  public WalkmanFactory get() {
    // Both inputs are fetched again on each call; this factory keeps no WalkmanFactory between
    // calls.
    return proxyProvidePlayerFactory(module, applicationProvider.get(), okHttpProvider.get());
  }
}

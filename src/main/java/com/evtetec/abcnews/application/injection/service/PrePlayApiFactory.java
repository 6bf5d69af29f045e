/*
 * Supplies a PrePlayApi from VideoModule.providePrePlayApi using a RetrofitClient.
 * PrePlayServiceFactory takes a PrePlayApi provider to build its PrePlayService.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.media.playbacksession.preplay.service.retrofit.PrePlayApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrePlayApiFactory implements Factory<PrePlayApi> {
  @Override
  public PrePlayApi get() {
    // Each call resolves a client and asks the module again, and no PrePlayApi is kept.
    return providePrePlayApi(module, retrofitClientProvider.get());
  }

  private final VideoModule module;

  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public PrePlayApiFactory(VideoModule module, javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static PrePlayApi providePrePlayApi(VideoModule instance, RetrofitClient retrofitClient) {
    // A null PrePlayApi from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrePlayApi(retrofitClient));
  }
}

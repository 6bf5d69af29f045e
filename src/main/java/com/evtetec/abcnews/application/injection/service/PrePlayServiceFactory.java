/*
 * Wraps a PrePlayApi, such as the one PrePlayApiFactory supplies, into a PrePlayService through
 * VideoModule.providePrePlayService.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.media.playbacksession.preplay.service.PrePlayService;
import com.evtetec.media.playbacksession.preplay.service.retrofit.PrePlayApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrePlayServiceFactory implements Factory<PrePlayService> {
  @Override
  public PrePlayService get() {
    // The api provider is resolved first, so a failure while building the PrePlayApi stops the
    // call before the module runs.
    return providePrePlayService(module, apiProvider.get());
  }

  private final VideoModule module;

  private final javax.inject.Provider<PrePlayApi> apiProvider;

  public PrePlayServiceFactory(VideoModule module, javax.inject.Provider<PrePlayApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  public static PrePlayService providePrePlayService(VideoModule instance, PrePlayApi api) {
    // A null PrePlayService from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrePlayService(api));
  }
}

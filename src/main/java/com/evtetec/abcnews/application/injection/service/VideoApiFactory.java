/*
 * Supplies a VideoApi by handing the RetrofitClient from clientProvider to
 * VideoModule.provideVideoApi, and the client is resolved on every get().
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.VideoApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoApiFactory implements Factory<VideoApi> {
  private final VideoModule instance;

  private final Provider<RetrofitClient> clientProvider;

  public VideoApiFactory(VideoModule instance, Provider<RetrofitClient> clientProvider) {
    this.instance = instance;
    this.clientProvider = clientProvider;
  }

  @Override
  public VideoApi get() {
    return provideVideoApi(instance, clientProvider.get());
  }

  public static VideoApiFactory create(VideoModule instance,
      Provider<RetrofitClient> clientProvider) {
    // create only stores the module and the provider, so no client or API exists until get() is
    // first called.
    return new VideoApiFactory(instance, clientProvider);
  }

  public static VideoApi provideVideoApi(VideoModule instance, RetrofitClient client) {
    // A null API from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoApi(client));
  }
}

/*
 * Supplies a PodcastShowApi by passing the RetrofitClient from clientProvider to
 * ApiServiceModule.providePodcastShowApi each time get() runs.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.podcast.PodcastShowApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PodcastShowApiFactory implements Factory<PodcastShowApi> {
  private final ApiServiceModule instance;

  private final Provider<RetrofitClient> clientProvider;

  public PodcastShowApiFactory(ApiServiceModule instance, Provider<RetrofitClient> clientProvider) {
    this.instance = instance;
    this.clientProvider = clientProvider;
  }

  @Override
  public PodcastShowApi get() {
    return providePodcastShowApi(instance, clientProvider.get());
  }

  public static PodcastShowApi providePodcastShowApi(ApiServiceModule instance,
      RetrofitClient client) {
    // Static, so generated code can call it with a client that is already resolved. A null API
    // from the module raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastShowApi(client));
  }
}

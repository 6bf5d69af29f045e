/*
 * Supplies a ShowEntityApi by passing the RetrofitClient from clientProvider to
 * ApiServiceModule.provideShowEntityApi on each get() call.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.entity.shows.api.unison.ShowEntityApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowEntityApiFactory implements Factory<ShowEntityApi> {
  private final ApiServiceModule instance;

  private final Provider<RetrofitClient> clientProvider;

  public ShowEntityApiFactory(ApiServiceModule instance, Provider<RetrofitClient> clientProvider) {
    this.instance = instance;
    this.clientProvider = clientProvider;
  }

  @Override
  public ShowEntityApi get() {
    return provideShowEntityApi(instance, clientProvider.get());
  }

  public static ShowEntityApi provideShowEntityApi(ApiServiceModule instance, RetrofitClient client) {
    // Called with a client that is already resolved. A null API from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowEntityApi(client));
  }
}

/*
 * Supplies the BrowseLandingApi by passing the RetrofitClient from clientProvider to
 * SearchModule.provideBrowseLandingApi on each get() call.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.BrowseLandingApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowseLandingApiFactory implements Factory<BrowseLandingApi> {
  private final SearchModule instance;

  private final Provider<RetrofitClient> clientProvider;

  public BrowseLandingApiFactory(SearchModule instance, Provider<RetrofitClient> clientProvider) {
    this.instance = instance;
    this.clientProvider = clientProvider;
  }

  @Override
  public BrowseLandingApi get() {
    return provideBrowseLandingApi(instance, clientProvider.get());
  }

  public static BrowseLandingApi provideBrowseLandingApi(SearchModule instance,
      RetrofitClient client) {
    // Static entry point that takes a client that is already resolved. A null result from the
    // module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseLandingApi(client));
  }
}

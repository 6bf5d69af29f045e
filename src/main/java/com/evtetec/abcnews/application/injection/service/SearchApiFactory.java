/*
 * Creates the SearchApi from SearchModule and a RetrofitClient fetched from its provider on each
 * get(), through the static provideSearchApi. SearchResultsFactory consumes this API type.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.SearchApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchApiFactory implements Factory<SearchApi> {
  private final SearchModule instance;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public SearchApiFactory(SearchModule instance, Provider<RetrofitClient> retrofitClientProvider) {
    this.instance = instance;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public SearchApi get() {
    return provideSearchApi(instance, retrofitClientProvider.get());
  }

  public static SearchApi provideSearchApi(SearchModule instance, RetrofitClient client) {
    // A null API from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApi(client));
  }
}

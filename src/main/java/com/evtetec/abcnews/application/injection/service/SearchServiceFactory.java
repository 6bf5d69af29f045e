/*
 * Supplies a BrowseLandingFeedRepository from SearchModule.provideSearchRepository, which combines
 * a BrowseLandingApi with a SearchResponseMapper. Those are the types that BrowseLandingApiFactory
 * and SearchRepositoryFactory supply, so this factory sits one step after both. Each get()
 * resolves the API first, then the mapper.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.search.BrowseLandingFeedRepository;
import com.evtetec.abcnews.search.SearchResponseMapper;
import com.evtetec.api.unison.BrowseLandingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchServiceFactory implements Factory<BrowseLandingFeedRepository> {
  private final SearchModule instance;

  private final Provider<BrowseLandingApi> browseLandingApiProvider;

  private final Provider<SearchResponseMapper> mapperProvider;

  public SearchServiceFactory(SearchModule instance,
      Provider<BrowseLandingApi> browseLandingApiProvider,
      Provider<SearchResponseMapper> mapperProvider) {
    this.instance = instance;
    this.browseLandingApiProvider = browseLandingApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public BrowseLandingFeedRepository get() {
    return provideSearchRepository(instance, browseLandingApiProvider.get(), mapperProvider.get());
  }

  public static BrowseLandingFeedRepository provideSearchRepository(SearchModule instance,
      BrowseLandingApi browseLandingApi, SearchResponseMapper mapper) {
    // A null repository from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(browseLandingApi, mapper));
  }
}

/*
 * Builds the SearchRepository from SearchModule using the SearchApi, the SearchResponseMapper and
 * the configuration component. get() resolves the three providers in that order and passes them to
 * the static provideSearchResults, which calls provideSearchResultRepository and rejects null.
 * EntityFactory also takes the same SearchResponseMapper type.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.search.SearchResponseMapper;
import com.evtetec.api.unison.SearchApi;
import com.evtetec.model.search.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchResultsFactory implements Factory<SearchRepository> {
  private final SearchModule instance;

  private final Provider<SearchApi> searchApiProvider;

  private final Provider<SearchResponseMapper> searchMapperProvider;

  private final Provider<ConfigurationComponent> configurationComponentProvider;

  public SearchResultsFactory(
      SearchModule instance,
      Provider<SearchApi> searchApiProvider,
      Provider<SearchResponseMapper> searchMapperProvider,
      Provider<ConfigurationComponent> configurationComponentProvider) {
    this.instance = instance;
    this.searchApiProvider = searchApiProvider;
    this.searchMapperProvider = searchMapperProvider;
    this.configurationComponentProvider = configurationComponentProvider;
  }

  @Override
  public SearchRepository get() {
    // Providers are read left to right. A throwing one prevents the module call.
    return provideSearchResults(
        instance,
        searchApiProvider.get(),
        searchMapperProvider.get(),
        configurationComponentProvider.get());
  }

  public static SearchRepository provideSearchResults(
      SearchModule instance, SearchApi api, SearchResponseMapper mapper, ConfigurationComponent configurationComponent) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchResultRepository(api, mapper, configurationComponent));
  }
}

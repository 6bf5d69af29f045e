/*
 * Supplies a SearchResponseMapper built by SearchModule.provideDataMapper from a StringHelper and
 * an IntegerResourceProvider, both resolved when get() runs. The mapper it yields is the type
 * SearchServiceFactory takes as its mapper input, and nothing is cached in between.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.search.SearchResponseMapper;
import com.evtetec.helper.app.IntegerResourceProvider;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchRepositoryFactory implements Factory<SearchResponseMapper> {
  private final SearchModule instance;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<IntegerResourceProvider> integerResourceProvider;

  public SearchRepositoryFactory(SearchModule instance, Provider<StringHelper> stringHelperProvider,
      Provider<IntegerResourceProvider> integerResourceProvider) {
    this.instance = instance;
    this.stringHelperProvider = stringHelperProvider;
    this.integerResourceProvider = integerResourceProvider;
  }

  @Override
  public SearchResponseMapper get() {
    return provideDataMapper(instance, stringHelperProvider.get(), integerResourceProvider.get());
  }

  public static SearchResponseMapper provideDataMapper(SearchModule instance, StringHelper stringHelper,
      IntegerResourceProvider integerHelper) {
    // The module receives the string helper first and the integer provider second. A null mapper
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDataMapper(stringHelper, integerHelper));
  }
}

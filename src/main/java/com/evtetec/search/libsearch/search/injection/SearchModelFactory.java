/*
 * Exposes the SearchRepository that SearchDependencies returns from getRepository, fetching it
 * again each time get() runs.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.model.search.SearchRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModelFactory implements Factory<SearchRepository> {
  private final SearchDependencies module;

  public SearchModelFactory(SearchDependencies module) {
    this.module = module;
  }

  @Override
  public SearchRepository get() {
    return provideSearchModel(module);
  }

  public static SearchModelFactory create(SearchDependencies module) {
    return new SearchModelFactory(module);
  }

  public static SearchRepository provideSearchModel(SearchDependencies instance) {
    // checkNotNullFromProvides throws NullPointerException if getRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.getRepository());
  }
}

/*
 * Supplies a SearchQueryTextListener created by SearchModule.createSearchQueryTextListener, with
 * no other inputs; each get() asks the module again.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchQueryTextListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchPresenterViewFactory implements Factory<SearchQueryTextListener> {
  private final SearchModule module;

  public SearchPresenterViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchQueryTextListener get() {
    return provideSearchPresenterView(module);
  }

  public static SearchPresenterViewFactory create(SearchModule module) {
    return new SearchPresenterViewFactory(module);
  }

  public static SearchQueryTextListener provideSearchPresenterView(SearchModule instance) {
    // checkNotNullFromProvides rejects a null listener by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createSearchQueryTextListener());
  }
}

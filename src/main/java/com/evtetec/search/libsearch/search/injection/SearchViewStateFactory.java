/*
 * Supplies the SearchViewAction returned by SearchModule.getErrorView, asking the module again on
 * every get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchViewAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewStateFactory implements Factory<SearchViewAction> {
  private final SearchModule module;

  public SearchViewStateFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchViewAction get() {
    return provideViewState(module);
  }

  public static SearchViewStateFactory create(SearchModule module) {
    return new SearchViewStateFactory(module);
  }

  public static SearchViewAction provideViewState(SearchModule instance) {
    // checkNotNullFromProvides throws NullPointerException if getErrorView returns null.
    return Preconditions.checkNotNullFromProvides(instance.getErrorView());
  }
}

/*
 * Supplies the SearchViewAction returned by SearchModule.getIdleView, asking the module again on
 * each get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchViewAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewEventsFactory implements Factory<SearchViewAction> {
  private final SearchModule module;

  public SearchViewEventsFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchViewAction get() {
    return provideViewEvents(module);
  }

  public static SearchViewEventsFactory create(SearchModule module) {
    return new SearchViewEventsFactory(module);
  }

  public static SearchViewAction provideViewEvents(SearchModule instance) {
    // checkNotNullFromProvides throws NullPointerException if getIdleView returns null.
    return Preconditions.checkNotNullFromProvides(instance.getIdleView());
  }
}

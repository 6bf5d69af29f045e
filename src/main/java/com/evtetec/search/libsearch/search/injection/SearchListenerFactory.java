/*
 * Supplies a SearchClickListener created by SearchModule.createSearchClearListener. It takes no
 * inputs beyond the module and calls it on every get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.view.SearchClickListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchListenerFactory implements Factory<SearchClickListener> {
  private final SearchModule module;

  public SearchListenerFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchClickListener get() {
    return provideSearchListener(module);
  }

  public static SearchListenerFactory create(SearchModule module) {
    return new SearchListenerFactory(module);
  }

  public static SearchClickListener provideSearchListener(SearchModule instance) {
    // If the module returns a null listener, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createSearchClearListener());
  }
}

/*
 * Calls SearchViewModelModule.createSideEffectFactory on every get() and keeps no instance of its
 * own. The call goes through the static provideSearchState, so the module method can also be
 * reached without a factory object.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.viewModel.SearchSideEffectFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SearchSideEffectFactory that SearchViewModelModule creates, and needs no other inputs.
 */
public final class SearchStateFactory implements Factory<SearchSideEffectFactory> {
  private final SearchViewModelModule module;

  public SearchStateFactory(SearchViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchSideEffectFactory get() {
    return provideSearchState(module);
  }

  public static SearchStateFactory create(SearchViewModelModule module) {
    return new SearchStateFactory(module);
  }

  public static SearchSideEffectFactory provideSearchState(SearchViewModelModule instance) {
    // checkNotNullFromProvides throws NullPointerException if createSideEffectFactory returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.createSideEffectFactory());
  }
}

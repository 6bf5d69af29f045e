/*
 * Supplies the SearchReducer that SearchViewModelModule.createViewStateFactory builds, with no
 * other inputs, and calls the module again on each get().
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.search.libsearch.search.viewModel.SearchReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchUiStateFactory implements Factory<SearchReducer> {
  private final SearchViewModelModule module;

  public SearchUiStateFactory(SearchViewModelModule module) {
    this.module = module;
  }

  @Override
  public SearchReducer get() {
    return provideSearchUiState(module);
  }

  public static SearchUiStateFactory create(SearchViewModelModule module) {
    return new SearchUiStateFactory(module);
  }

  public static SearchReducer provideSearchUiState(SearchViewModelModule instance) {
    // If the module returns a null reducer, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createViewStateFactory());
  }
}

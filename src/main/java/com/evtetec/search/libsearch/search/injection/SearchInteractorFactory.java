/*
 * Builds the SearchResultFactory by feeding an item count, a SearchRepository and an
 * EventChainNode into SearchViewModelModule.createResultFactory. get() resolves the three
 * providers left to right and unboxes the count. It then delegates to the static
 * provideSearchInteractor, which rejects a null result.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.search.SearchRepository;
import com.evtetec.search.libsearch.search.viewModel.SearchResultFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchInteractorFactory implements Factory<SearchResultFactory> {
  private final SearchViewModelModule module;

  /**
   * The count is boxed as Integer in the graph but needed as an int, so get() calls intValue; a
   * null from this provider throws NullPointerException before the module is reached.
   */
  private final Provider<Integer> count;

  private final Provider<SearchRepository> searchRepository;

  private final Provider<EventChainNode> courier;

  public SearchInteractorFactory(SearchViewModelModule module, Provider<Integer> count,
      Provider<SearchRepository> searchRepository, Provider<EventChainNode> courier) {
    this.module = module;
    this.count = count;
    this.searchRepository = searchRepository;
    this.courier = courier;
  }

  @Override
  public SearchResultFactory get() {
    return provideSearchInteractor(module, count.get().intValue(), searchRepository.get(), courier.get());
  }

  public static SearchInteractorFactory create(SearchViewModelModule module, Provider<Integer> count,
      Provider<SearchRepository> searchRepository, Provider<EventChainNode> courier) {
    return new SearchInteractorFactory(module, count, searchRepository, courier);
  }

  public static SearchResultFactory provideSearchInteractor(SearchViewModelModule instance,
      int count, SearchRepository searchRepository, EventChainNode courier) {
    return Preconditions.checkNotNullFromProvides(instance.createResultFactory(count, searchRepository, courier));
  }
}

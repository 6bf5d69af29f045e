/*
 * Turns an EventBus into the Observable of SearchViewAction values by passing it to
 * SearchModule.viewEvents. Each get() resolves the bus provider and calls the module again through
 * the static provideViewRelay, which rejects a null stream with NullPointerException.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.search.libsearch.search.view.SearchViewAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class SearchViewRelayFactory implements Factory<Observable<SearchViewAction>> {
  private final SearchModule module;

  /**
   * Only the provider is held; the bus itself is obtained when get() runs.
   */
  private final Provider<EventBus> relay;

  public SearchViewRelayFactory(SearchModule module, Provider<EventBus> relay) {
    this.module = module;
    this.relay = relay;
  }

  @Override
  public Observable<SearchViewAction> get() {
    return provideViewRelay(module, relay.get());
  }

  public static SearchViewRelayFactory create(SearchModule module, Provider<EventBus> relay) {
    return new SearchViewRelayFactory(module, relay);
  }

  public static Observable<SearchViewAction> provideViewRelay(SearchModule instance, EventBus relay) {
    return Preconditions.checkNotNullFromProvides(instance.viewEvents(relay));
  }
}

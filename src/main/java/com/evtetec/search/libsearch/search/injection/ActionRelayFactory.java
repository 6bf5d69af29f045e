/*
 * Turns an EventBus into the Observable of RefreshRequested events by handing it to
 * SearchModule.scrollStates. get() resolves the bus provider on every call and delegates to the
 * static provideActionRelay, which does the real work and can also be called with a bus that is
 * already resolved.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.RefreshRequested;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class ActionRelayFactory implements Factory<Observable<RefreshRequested>> {
  private final SearchModule module;

  private final Provider<EventBus> relay;

  public ActionRelayFactory(SearchModule module, Provider<EventBus> relay) {
    this.module = module;
    this.relay = relay;
  }

  @Override
  public Observable<RefreshRequested> get() {
    return provideActionRelay(module, relay.get());
  }

  public static ActionRelayFactory create(SearchModule module, Provider<EventBus> relay) {
    return new ActionRelayFactory(module, relay);
  }

  public static Observable<RefreshRequested> provideActionRelay(SearchModule instance, EventBus relay) {
    // If scrollStates returns null, checkNotNullFromProvides throws NullPointerException here, so
    // null is never passed on.
    return Preconditions.checkNotNullFromProvides(instance.scrollStates(relay));
  }
}

/*
 * Turns the EventBus into the stream of FullscreenIntent values that the screen consumes. get()
 * resolves the EventBus and passes it through FullscreenPlayerInjection.intents. The bound
 * Observable is therefore built on each call, from whichever bus the provider returns at that
 * time.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import javax.inject.Provider;

public final class PlayerRelayProvider implements Factory<Observable<FullscreenIntent>> {
  private final FullscreenPlayerInjection module;

  /**
   * Resolved on each get() and not at construction, so the bus does not need to exist when this
   * factory is created.
   */
  private final Provider<EventBus> relayProvider;

  public PlayerRelayProvider(FullscreenPlayerInjection module,
      Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static PlayerRelayProvider create(FullscreenPlayerInjection module,
      Provider<EventBus> relayProvider) {
    return new PlayerRelayProvider(module, relayProvider);
  }

  /**
   * Passes the EventBus to intents() and binds what it returns as Observable<FullscreenIntent>. A null
   * result throws NullPointerException.
   */
  public static Observable<FullscreenIntent> provideRelay(FullscreenPlayerInjection instance,
      EventBus relay) {
    return Preconditions.checkNotNullFromProvides(instance.intents(relay));
  }

  @Override
  public Observable<FullscreenIntent> get() {
    return provideRelay(module, relayProvider.get());
  }
}

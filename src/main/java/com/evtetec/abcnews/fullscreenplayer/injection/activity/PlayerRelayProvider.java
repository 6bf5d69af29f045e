package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.s;
import javax.inject.Provider;

public final class PlayerRelayProvider implements Factory<s<FullscreenIntent>> {
  private final FullscreenPlayerInjection module;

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
   * Passes the EventBus to intents() and binds what it returns as s<FullscreenIntent>. A null
   * result throws NullPointerException.
   */
  public static s<FullscreenIntent> provideRelay(FullscreenPlayerInjection instance,
      EventBus relay) {
    return Preconditions.checkNotNullFromProvides(instance.intents(relay));
  }

  @Override
  public s<FullscreenIntent> get() {
    // The EventBus is resolved each time get() runs.
    return provideRelay(module, relayProvider.get());
  }
}

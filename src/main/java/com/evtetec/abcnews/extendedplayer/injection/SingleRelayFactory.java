/*
 * Maps an MVI EventBus to a stream of PlayerIntent values via the module's intentVideoIdIntents.
 * The bus is read from its provider on each get(), and the returned Observable is null-checked and
 * not cached. SingleFactory and ViewModelSingleFactory yield the same Observable<PlayerIntent>
 * type, but they start from a PlayerEventRelay rather than an EventBus.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the Observable<PlayerIntent> that intentVideoIdIntents derives from the EventBus.
 */
public final class SingleRelayFactory implements Factory<Observable<PlayerIntent>> {
  private final ExtendedPlayerModule module;

  private final Provider<EventBus> relayProvider;

  public SingleRelayFactory(ExtendedPlayerModule module, Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static SingleRelayFactory create(ExtendedPlayerModule module,
      Provider<EventBus> relayProvider) {
    return new SingleRelayFactory(module, relayProvider);
  }

  public static Observable<PlayerIntent> provideSingleRelay(ExtendedPlayerModule module,
      EventBus relay) {
    return Preconditions.checkNotNullFromProvides(module.intentVideoIdIntents(relay));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return provideSingleRelay(module, relayProvider.get());
  }
}

/*
 * Turns the player event relay into a stream of PlayerIntent values through the module's
 * playbackEndedIntents. get() reads the relay provider each time and returns the null-checked
 * Observable without caching it. SingleRelayFactory and ViewModelSingleFactory produce the same
 * Observable<PlayerIntent> type.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;
import com.evtetec.media.common.relay.PlayerEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the Observable<PlayerIntent> that playbackEndedIntents builds from the PlayerEventRelay.
 */
public final class SingleFactory implements Factory<Observable<PlayerIntent>> {
  private final ExtendedPlayerModule module;

  private final Provider<PlayerEventRelay> relayProvider;

  public SingleFactory(ExtendedPlayerModule module, Provider<PlayerEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static SingleFactory create(ExtendedPlayerModule module,
      Provider<PlayerEventRelay> relayProvider) {
    return new SingleFactory(module, relayProvider);
  }

  public static Observable<PlayerIntent> provideSingle(ExtendedPlayerModule module,
      PlayerEventRelay relay) {
    // Only the Observable reference is checked for null; nothing subscribes to it and its
    // emissions are untouched here.
    return Preconditions.checkNotNullFromProvides(module.playbackEndedIntents(relay));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return provideSingle(module, relayProvider.get());
  }
}

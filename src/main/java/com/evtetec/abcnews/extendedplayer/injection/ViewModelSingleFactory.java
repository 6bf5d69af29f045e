/*
 * Combines the player event relay with the cast component into a PlayerIntent stream through the
 * module's castEventIntents. get() reads the relay provider, then the cast component provider, and
 * returns the Observable after a null check. It neither subscribes to the Observable nor caches
 * it.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent;
import com.evtetec.media.common.relay.PlayerEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Supplies the Observable<PlayerIntent> that castEventIntents builds from the player relay and the cast
 * component.
 */
public final class ViewModelSingleFactory implements Factory<Observable<PlayerIntent>> {
  private final ExtendedPlayerModule module;

  private final Provider<PlayerEventRelay> relayProvider;

  /**
   * Supplies the CastComponent; on each get() it is resolved after the relay.
   */
  private final Provider<CastComponent> castSubcomponentProvider;

  /**
   * SingleFactory and SingleRelayFactory bind the same Observable<PlayerIntent> type, so within one
   * component they need distinct keys or a multibinding.
   */
  public ViewModelSingleFactory(ExtendedPlayerModule module,
      Provider<PlayerEventRelay> relayProvider, Provider<CastComponent> castSubcomponentProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
    this.castSubcomponentProvider = castSubcomponentProvider;
  }

  public static ViewModelSingleFactory create(ExtendedPlayerModule module,
      Provider<PlayerEventRelay> relayProvider, Provider<CastComponent> castSubcomponentProvider) {
    return new ViewModelSingleFactory(module, relayProvider, castSubcomponentProvider);
  }

  public static Observable<PlayerIntent> provideViewModelSingle(ExtendedPlayerModule module,
      PlayerEventRelay relay,
      CastComponent castSubcomponent) {
    // A null Observable from castEventIntents is rejected with a NullPointerException instead of
    // reaching subscribers.
    return Preconditions.checkNotNullFromProvides(
        module.castEventIntents(relay, castSubcomponent));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return provideViewModelSingle(module, relayProvider.get(), castSubcomponentProvider.get());
  }
}

/*
 * Turns an EventBus into an Observable of PlayerIntent through VideoInjection.observeIntents. The
 * bus is resolved on each get(), and a null Observable is rejected with NullPointerException.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.view.PlayerIntent;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ProvideVideoViewSingleFromRelayFactory implements Factory<Observable<PlayerIntent>> {
  private final VideoInjection module;

  /**
   * Named relay, but typed as the EventBus from the mvi package, not the PlayerEventRelay the
   * controls factory uses.
   */
  private final Provider<EventBus> relayProvider;

  public ProvideVideoViewSingleFromRelayFactory(VideoInjection module, Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static ProvideVideoViewSingleFromRelayFactory create(VideoInjection module, Provider<EventBus> relayProvider) {
    return new ProvideVideoViewSingleFromRelayFactory(module, relayProvider);
  }

  public static Observable<PlayerIntent> observeIntents(VideoInjection instance, EventBus relay) {
    return Preconditions.checkNotNullFromProvides(instance.observeIntents(relay));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return observeIntents(module, relayProvider.get());
  }
}

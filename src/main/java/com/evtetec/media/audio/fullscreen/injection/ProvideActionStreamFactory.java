/*
 * Supplies the Observable of PlayerIntent values that FullscreenScreenModule builds from an
 * EventBus. get() asks relayProvider for a bus on each call and passes it, with the stored module,
 * to the static provideActionStream. That method returns the result of observeRelayViewStates, or
 * throws NullPointerException when that result is null.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.view.PlayerIntent;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideActionStreamFactory implements Factory<io.reactivex.Observable<PlayerIntent>> {
  private final FullscreenScreenModule component;

  private final Provider<EventBus> relayProvider;

  public ProvideActionStreamFactory(FullscreenScreenModule component,
      Provider<EventBus> relayProvider) {
    this.component = component;
    this.relayProvider = relayProvider;
  }

  public static ProvideActionStreamFactory create(FullscreenScreenModule component,
      Provider<EventBus> relayProvider) {
    return new ProvideActionStreamFactory(component, relayProvider);
  }

  public static io.reactivex.Observable<PlayerIntent> provideActionStream(
      FullscreenScreenModule instance, EventBus relay) {
    return Preconditions.checkNotNullFromProvides(instance.observeRelayViewStates(relay));
  }

  @Override
  public io.reactivex.Observable<PlayerIntent> get() {
    // Nothing is cached here, so each get() resolves the bus again and calls the module again.
    return provideActionStream(component, relayProvider.get());
  }
}

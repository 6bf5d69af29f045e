/*
 * Supplies an Observable of PlayerIntent that FullscreenScreenModule.observeRelayStates builds
 * from a LifecycleEventRelay. It yields the same type as ProvideActionStreamFactory, which reads
 * an EventBus through observeRelayViewStates instead, so the graph's bindings alone tell the two
 * streams apart. get() resolves the relay on every call and throws NullPointerException if the
 * module returns null.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.view.PlayerIntent;
import com.evtetec.mvi.relay.LifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRelayStreamFactory implements Factory<io.reactivex.Observable<PlayerIntent>> {
  private final FullscreenScreenModule component;

  private final Provider<LifecycleEventRelay> relayProvider;

  public ProvideRelayStreamFactory(FullscreenScreenModule component,
      Provider<LifecycleEventRelay> relayProvider) {
    this.component = component;
    this.relayProvider = relayProvider;
  }

  public static ProvideRelayStreamFactory create(FullscreenScreenModule component,
      Provider<LifecycleEventRelay> relayProvider) {
    return new ProvideRelayStreamFactory(component, relayProvider);
  }

  public static io.reactivex.Observable<PlayerIntent> provideRelayStream(
      FullscreenScreenModule instance, LifecycleEventRelay relay) {
    return Preconditions.checkNotNullFromProvides(instance.observeRelayStates(relay));
  }

  @Override
  public io.reactivex.Observable<PlayerIntent> get() {
    return provideRelayStream(component, relayProvider.get());
  }
}

/*
 * Derives an RxJava Observable of VolumeKeyPressed events from an EventBus through
 * ComponentFeedFragmentModule.provideMviRelayStream. The bus is obtained from relayProvider on
 * each get().
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.mvi.relay.VolumeKeyPressed;

import io.reactivex.Observable;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelayStreamFactory implements Factory<Observable<VolumeKeyPressed>> {
  private final ComponentFeedFragmentModule module;

  private final Provider<EventBus> relayProvider;

  public RelayStreamFactory(ComponentFeedFragmentModule module,
      Provider<EventBus> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  public static RelayStreamFactory create(ComponentFeedFragmentModule module,
      Provider<EventBus> relayProvider) {
    return new RelayStreamFactory(module, relayProvider);
  }

  public static Observable<VolumeKeyPressed> provideRelayStream(ComponentFeedFragmentModule instance,
      EventBus relay) {
    // Only the Observable reference is null-checked, so an Observable that never emits still
    // passes. This method never subscribes to the stream it returns.
    return Preconditions.checkNotNullFromProvides(instance.provideMviRelayStream( relay));
  }

  @Override
  public Observable<VolumeKeyPressed> get() {
    return provideRelayStream(module, relayProvider.get());
  }
}

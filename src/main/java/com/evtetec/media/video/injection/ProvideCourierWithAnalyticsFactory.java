/*
 * Wraps an upstream EventChainNode with analytics inputs. get() resolves a courier, a
 * MediaPlayerManager and a CourierRepository, and VideoCourierModule.provideVideoCourier returns
 * the EventChainNode to inject. The factory both consumes and produces EventChainNode. If
 * courierProvider resolved back to this same factory, get() would recurse without end, so it must
 * point at another binding.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.player.telx.analytics.CourierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourierWithAnalyticsFactory implements Factory<EventChainNode> {
  private final VideoCourierModule module;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<MediaPlayerManager> builderContextProvider;

  private final Provider<CourierRepository> courierRepositoryProvider;

  public ProvideCourierWithAnalyticsFactory(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> builderContextProvider, Provider<CourierRepository> courierRepositoryProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.builderContextProvider = builderContextProvider;
    this.courierRepositoryProvider = courierRepositoryProvider;
  }

  public static ProvideCourierWithAnalyticsFactory create(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> builderContextProvider, Provider<CourierRepository> courierRepositoryProvider) {
    return new ProvideCourierWithAnalyticsFactory(module, courierProvider, builderContextProvider, courierRepositoryProvider);
  }

  /**
   * Only the result is null-checked; null inputs pass straight through to the module.
   */
  public static EventChainNode provideVideoCourier(VideoCourierModule instance, EventChainNode courier, MediaPlayerManager builderContext, CourierRepository courierRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCourier(courier, builderContext, courierRepository));
  }

  @Override
  public EventChainNode get() {
    return provideVideoCourier(module, courierProvider.get(), builderContextProvider.get(), courierRepositoryProvider.get());
  }
}

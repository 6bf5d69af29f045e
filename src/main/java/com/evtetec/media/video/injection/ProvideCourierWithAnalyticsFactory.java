package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.player.telx.analytics.CourierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies an EventChainNode that the module builds from another EventChainNode plus the media
 * player manager and the analytics repository.
 */
public final class ProvideCourierWithAnalyticsFactory implements Factory<EventChainNode> {
  private final VideoCourierModule module;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<MediaPlayerManager> telxMediaProvider;

  private final Provider<CourierRepository> analyticsProvider;

  public ProvideCourierWithAnalyticsFactory(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> telxMediaProvider, Provider<CourierRepository> analyticsProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.telxMediaProvider = telxMediaProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProvideCourierWithAnalyticsFactory create(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaPlayerManager> telxMediaProvider, Provider<CourierRepository> analyticsProvider) {
    return new ProvideCourierWithAnalyticsFactory(module, courierProvider, telxMediaProvider, analyticsProvider);
  }

  /**
   * Passes already-resolved dependencies straight to the module. A null result throws
   * NullPointerException here instead of entering the graph.
   */
  public static EventChainNode provideVideoCourier(VideoCourierModule instance, EventChainNode courier, MediaPlayerManager telxMedia, CourierRepository analytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoCourier(courier, telxMedia, analytics));
  }

  @Override
  public EventChainNode get() {
    // Each call resolves all three providers left to right and asks the module again. This class
    // caches nothing.
    return provideVideoCourier(module, courierProvider.get(), telxMediaProvider.get(), analyticsProvider.get());
  }
}

package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaStoryContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Combines an EventChainNode with a MediaStoryContext to produce another EventChainNode.
 */
public final class ProvideCourierWithMediaFactory implements Factory<EventChainNode> {
  private final VideoCourierModule module;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<MediaStoryContext> mediaProvider;

  public ProvideCourierWithMediaFactory(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaStoryContext> mediaProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.mediaProvider = mediaProvider;
  }

  public static ProvideCourierWithMediaFactory create(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaStoryContext> mediaProvider) {
    return new ProvideCourierWithMediaFactory(module, courierProvider, mediaProvider);
  }

  /**
   * The module's result must be non-null; otherwise NullPointerException is thrown here.
   */
  public static EventChainNode provideStoryCourier(VideoCourierModule instance, EventChainNode courier, MediaStoryContext media) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoryCourier(courier, media));
  }

  @Override
  public EventChainNode get() {
    // Resolves the courier before the media context, on every call.
    return provideStoryCourier(module, courierProvider.get(), mediaProvider.get());
  }
}

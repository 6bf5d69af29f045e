/*
 * Combines an upstream EventChainNode with a MediaStoryContext through
 * VideoCourierModule.provideStoryCourier and hands the result back for injection. The constructor
 * stores two providers. get() resolves the courier first, then the story context, and the static
 * method rejects a null result with NullPointerException.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaStoryContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCourierWithMediaFactory implements Factory<EventChainNode> {
  private final VideoCourierModule module;

  /**
   * Has the same type as this factory's output, so it must be wired to a different binding;
   * pointing it here would make get() call itself.
   */
  private final Provider<EventChainNode> courierProvider;

  private final Provider<MediaStoryContext> videoPlayerStoryContextProvider;

  public ProvideCourierWithMediaFactory(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaStoryContext> videoPlayerStoryContextProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.videoPlayerStoryContextProvider = videoPlayerStoryContextProvider;
  }

  public static ProvideCourierWithMediaFactory create(VideoCourierModule module, Provider<EventChainNode> courierProvider, Provider<MediaStoryContext> videoPlayerStoryContextProvider) {
    return new ProvideCourierWithMediaFactory(module, courierProvider, videoPlayerStoryContextProvider);
  }

  public static EventChainNode provideStoryCourier(VideoCourierModule instance, EventChainNode courier, MediaStoryContext videoPlayerStoryContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideStoryCourier(courier, videoPlayerStoryContext));
  }

  @Override
  public EventChainNode get() {
    return provideStoryCourier(module, courierProvider.get(), videoPlayerStoryContextProvider.get());
  }
}

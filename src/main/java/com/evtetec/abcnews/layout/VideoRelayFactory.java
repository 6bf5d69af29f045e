/*
 * Exposes the VideoEventRelay from LayoutRelayFactory.createVideoRelay, rejecting null. It takes
 * no other inputs.
 */
package com.evtetec.abcnews.layout;

import com.evtetec.media.video.relay.VideoEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRelayFactory implements Factory<VideoEventRelay> {
  private final LayoutRelayFactory module;

  public VideoRelayFactory(LayoutRelayFactory module) {
    this.module = module;
  }

  public static VideoRelayFactory create(LayoutRelayFactory module) {
    return new VideoRelayFactory(module);
  }

  public static VideoEventRelay provideVideoRelay(LayoutRelayFactory instance) {
    // Nothing is cached here, so every get() invokes createVideoRelay anew.
    return Preconditions.checkNotNullFromProvides(instance.createVideoRelay());
  }

  @Override
  public VideoEventRelay get() {
    return provideVideoRelay(module);
  }
}

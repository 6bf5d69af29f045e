/*
 * Supplies a VideoEventRelay from MediaRelayModule.provideVideoRelay(). It sits alongside
 * MediaRelayFactory and CommonRelayFactory, which call the same module for a PlayerEventRelay and
 * a PlayerCommandRelay.
 */
package com.evtetec.abcnews.home;

import com.evtetec.media.video.relay.VideoEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRelayFactory implements Factory<VideoEventRelay> {
  private final MediaRelayModule module;

  public VideoRelayFactory(MediaRelayModule module) {
    this.module = module;
  }

  public static VideoRelayFactory create(MediaRelayModule module) {
    return new VideoRelayFactory(module);
  }

  public static VideoEventRelay provideVideoRelay(MediaRelayModule module) {
    // There are no Provider inputs, so each get() is just this module call plus the null check,
    // which throws NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(module.provideVideoRelay());
  }

  @Override
  public VideoEventRelay get() {
    return provideVideoRelay(module);
  }
}

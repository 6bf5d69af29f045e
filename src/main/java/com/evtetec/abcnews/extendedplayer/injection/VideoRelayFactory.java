/*
 * Supplies the VideoEventRelay from the relay module's provideVideoEventRelay, built on the same
 * RelayModule as PlayerEventRelayFactory. It has no inputs, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.media.video.relay.VideoEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoRelayFactory implements Factory<VideoEventRelay> {
  private final RelayModule module;

  public VideoRelayFactory(RelayModule module) {
    this.module = module;
  }

  public static VideoRelayFactory create(RelayModule module) {
    return new VideoRelayFactory(module);
  }

  public static VideoEventRelay provideVideoRelay(RelayModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideVideoEventRelay());
  }

  @Override
  public VideoEventRelay get() {
    return provideVideoRelay(module);
  }
}

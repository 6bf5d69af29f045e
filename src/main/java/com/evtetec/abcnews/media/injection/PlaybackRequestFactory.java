/*
 * Produces an AudioPlayerSubcomponent by handing an AudioPlayerSubcomponent.Builder and a
 * PlayerComponent to AudioPlayerModule.createAudioPlayerSubcomponent. Both inputs come from
 * providers read in get(), builder first; the static provideRequest holds the call and the null
 * check. AudioFullscreenFactory takes the output type as one of its inputs.
 */
package com.evtetec.abcnews.media.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackRequestFactory implements Factory<AudioPlayerSubcomponent> {
  private final AudioPlayerModule module;

  private final Provider<AudioPlayerSubcomponent.Builder> builderProvider;

  /**
   * Despite its name, this provides a PlayerComponent, the second module argument.
   */
  private final Provider<PlayerComponent> mediaPlayerSubcomponentProvider;

  public PlaybackRequestFactory(
      AudioPlayerModule module,
      Provider<AudioPlayerSubcomponent.Builder> builderProvider,
      Provider<PlayerComponent> mediaPlayerSubcomponentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.mediaPlayerSubcomponentProvider = mediaPlayerSubcomponentProvider;
  }

  @Override
  public AudioPlayerSubcomponent get() {
    // Whatever builder the provider returns on this call is used; this class does not keep a
    // builder or a subcomponent across calls.
    return provideRequest(module, builderProvider.get(), mediaPlayerSubcomponentProvider.get());
  }

  public static PlaybackRequestFactory create(
      AudioPlayerModule module,
      Provider<AudioPlayerSubcomponent.Builder> builderProvider,
      Provider<PlayerComponent> mediaPlayerSubcomponentProvider) {
    return new PlaybackRequestFactory(module, builderProvider, mediaPlayerSubcomponentProvider);
  }

  /** Proxies {@link AudioPlayerModule#createAudioPlayerSubcomponent(AudioPlayerSubcomponent.Builder, PlayerComponent)}. */
  public static AudioPlayerSubcomponent provideRequest(AudioPlayerModule instance, AudioPlayerSubcomponent.Builder builder, PlayerComponent mediaPlayerSubcomponent) {
    return Preconditions.checkNotNullFromProvides(instance.createAudioPlayerSubcomponent(builder, mediaPlayerSubcomponent));
  }
}

/*
 * Produces an Observable of PlayerIntent from a CastState and a VideoPlayerConfiguration via
 * VideoInjection.castIntents. get() resolves the CastState first, then the configuration, and the
 * static method null-checks the returned Observable. The accessibility and relay factories beside
 * it output the same Observable<PlayerIntent> type, so type alone does not set this binding apart
 * from them.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.common.video.model.VideoPlayerConfiguration;
import com.evtetec.media.player.creation.cast.CastState;
import com.evtetec.media.video.view.PlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class ProvideVideoViewSingleFromCastFactory implements Factory<Observable<PlayerIntent>> {
  private final VideoInjection module;

  /**
   * Resolved on every get(), so the module receives the CastState the provider returns at that
   * moment.
   */
  private final Provider<CastState> castProvider;

  private final Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider;

  public ProvideVideoViewSingleFromCastFactory(VideoInjection module, Provider<CastState> castProvider, Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {
    this.module = module;
    this.castProvider = castProvider;
    this.videoPlayerConfigurationProvider = videoPlayerConfigurationProvider;
  }

  public static ProvideVideoViewSingleFromCastFactory create(VideoInjection module, Provider<CastState> castProvider, Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {
    return new ProvideVideoViewSingleFromCastFactory(module, castProvider, videoPlayerConfigurationProvider);
  }

  /**
   * The two parameter types differ, so cast and configuration cannot be swapped without a compile
   * error.
   */
  public static Observable<PlayerIntent> castIntents(VideoInjection instance, CastState cast,
                                            VideoPlayerConfiguration videoPlayerConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.castIntents(cast, videoPlayerConfiguration));
  }

  @Override
  public Observable<PlayerIntent> get() {
    return castIntents(module, castProvider.get(), videoPlayerConfigurationProvider.get());
  }
}

/*
 * Builds a VideoPlayerControlsConfig from Android Resources and a VideoPlayerConfiguration via
 * VideoPlayerModule.provideControlsConfig. get() resolves Resources first, then the configuration,
 * and the static method throws NullPointerException if the module returns null. No config is
 * cached here, so each get() builds it again.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.media.common.video.model.VideoPlayerConfiguration;
import com.evtetec.media.video.config.VideoPlayerControlsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideVideoConfigFactory implements Factory<VideoPlayerControlsConfig> {
  private final VideoPlayerModule module;

  /**
   * Resolved on each get() rather than at construction.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider;

  public ProvideVideoConfigFactory(VideoPlayerModule module, Provider<Resources> resourcesProvider, Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.videoPlayerConfigurationProvider = videoPlayerConfigurationProvider;
  }

  public static ProvideVideoConfigFactory create(VideoPlayerModule module, Provider<Resources> resourcesProvider, Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {
    return new ProvideVideoConfigFactory(module, resourcesProvider, videoPlayerConfigurationProvider);
  }

  /**
   * Can also be called directly with Resources and a configuration already at hand, bypassing the
   * providers.
   */
  public static VideoPlayerControlsConfig provideControlsConfig(VideoPlayerModule instance, Resources resources, VideoPlayerConfiguration videoPlayerConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideControlsConfig(resources, videoPlayerConfiguration));
  }

  @Override
  public VideoPlayerControlsConfig get() {
    return provideControlsConfig(module, resourcesProvider.get(), videoPlayerConfigurationProvider.get());
  }
}

/*
 * Chooses the VideoPlayerConfiguration through VideoPlayerUiProfiles.selectUiProfile, driven by
 * one flag read from a Provider<Boolean>. BooleanProvider yields that Boolean from the same module
 * type.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.common.video.model.VideoPlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoModelProvider2 implements Factory<VideoPlayerConfiguration> {
  private final VideoPlayerUiProfiles module;

  private final Provider<Boolean> booleanProvider;

  public VideoModelProvider2(VideoPlayerUiProfiles module, Provider<Boolean> booleanProvider) {
    this.module = module;
    this.booleanProvider = booleanProvider;
  }

  public static VideoModelProvider2 create(VideoPlayerUiProfiles module, Provider<Boolean> booleanProvider) {
      return new VideoModelProvider2(module, booleanProvider);
  }

  /**
   * The flag arrives unboxed, so a null Boolean from booleanProvider throws a NullPointerException
   * in get() before this method is reached.
   */
  public static VideoPlayerConfiguration proxyProvideVideoModel(VideoPlayerUiProfiles instance, boolean featureFlagUiProfile) {
    // A null configuration from selectUiProfile throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.selectUiProfile(featureFlagUiProfile));
  }

  @Override
  public VideoPlayerConfiguration get() {
    return proxyProvideVideoModel(module, booleanProvider.get());
  }
}

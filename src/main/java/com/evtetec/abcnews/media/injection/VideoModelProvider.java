/*
 * Supplies a VideoPlayerConfiguration from VideoModelModule.provideDefaultVideoModel, which takes
 * no inputs. get() delegates to the static provideVideoModel, and a null from the module throws a
 * NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.common.video.model.VideoPlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoModelProvider implements Factory<VideoPlayerConfiguration> {
  private final VideoModelModule module;

  public VideoModelProvider(VideoModelModule module) {
    this.module = module;
  }

  public static VideoModelProvider create(VideoModelModule module) {
    return new VideoModelProvider(module);
  }

  public static VideoPlayerConfiguration provideVideoModel(VideoModelModule module) {
    // The module is called again for each get(), and this class holds no result.
    return Preconditions.checkNotNullFromProvides(module.provideDefaultVideoModel());
  }

  @Override
  public VideoPlayerConfiguration get() {
    return provideVideoModel(module);
  }
}

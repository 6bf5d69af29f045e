/*
 * Supplies a VideoPlayerReducer from VideoPlayerModule.provideViewStateFactory, which takes no
 * inputs. Only the module is held, and each get() is one module call plus a null check.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.viewmodel.VideoPlayerReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSettingsViewModelFactory implements Factory<VideoPlayerReducer> {
  private final VideoPlayerModule module;

  public ProvideSettingsViewModelFactory(VideoPlayerModule module) {
    this.module = module;
  }

  public static ProvideSettingsViewModelFactory create(VideoPlayerModule module) {
    return new ProvideSettingsViewModelFactory(module);
  }

  public static VideoPlayerReducer provideViewStateFactory(VideoPlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory());
  }

  @Override
  public VideoPlayerReducer get() {
    return provideViewStateFactory(module);
  }
}

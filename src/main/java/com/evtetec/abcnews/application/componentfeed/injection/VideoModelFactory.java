package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.media.common.video.VideoPlayerFocusViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the VideoPlayerFocusViewModel that VideoPlayerFactory consumes. It needs a
 * ComponentFeedFragment, so this binding can be resolved only where a fragment is bound.
 */
public final class VideoModelFactory implements Factory<VideoPlayerFocusViewModel> {
  private final VideoPlayerInjectionModule module;

  private final Provider<ComponentFeedFragment> componentProvider;

  public VideoModelFactory(VideoPlayerInjectionModule module,
      Provider<ComponentFeedFragment> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  public static VideoModelFactory create(VideoPlayerInjectionModule module,
      Provider<ComponentFeedFragment> componentProvider) {
    return new VideoModelFactory(module, componentProvider);
  }

  public static VideoPlayerFocusViewModel provideVideoModel(VideoPlayerInjectionModule module,
      ComponentFeedFragment component) {
    return Preconditions.checkNotNullFromProvides(module.provideVideoPlayerFocusManager(component));
  }

  @Override
  public VideoPlayerFocusViewModel get() {
    // The fragment is fetched again on every call, and nothing here caches the result.
    return provideVideoModel(module, componentProvider.get());
  }
}

/*
 * Supplies a VideoPlayerFocusManagerViewModel by passing the resolved ComponentFeedFragment to
 * PlayerViewModelModule.provideVideoFocusViewModel and null-checking the result. This is the view
 * model type VideoPlayerFactory consumes.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSourceFactory implements Factory<VideoPlayerFocusManagerViewModel> {
  private final PlayerViewModelModule module;

  /**
   * The fragment provider is resolved only inside get(), so the fragment must be available by the
   * time the view model is requested.
   */
  private final Provider<ComponentFeedFragment> componentFeed;

  public VideoSourceFactory(PlayerViewModelModule module,
      Provider<ComponentFeedFragment> componentFeed) {
    this.module = module;
    this.componentFeed = componentFeed;
  }

  public static VideoSourceFactory create(PlayerViewModelModule module,
      Provider<ComponentFeedFragment> componentFeed) {
    return new VideoSourceFactory(module, componentFeed);
  }

  public static VideoPlayerFocusManagerViewModel provideVideoSource(PlayerViewModelModule module,
      ComponentFeedFragment componentFeed) {

    return Preconditions.checkNotNullFromProvides(module.provideVideoFocusViewModel(componentFeed));
  }

  @Override
  public VideoPlayerFocusManagerViewModel get() {
    // Each call resolves the fragment and asks the module again; any reuse depends on the module
    // or on binding scope.
    return provideVideoSource(module, componentFeed.get());
  }
}

/*
 * Supplies the VideoPlayerFocusViewModel from the feed fragment and an inline-video muted flag,
 * through the module's provideFocusManagerViewModel, rejecting a null result.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.media.common.video.VideoPlayerFocusViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoStateFactory implements Factory<VideoPlayerFocusViewModel> {
  private final ArticleVideoModule module;

  private final Provider<ComponentFeedFragment> componentFeedProvider;

  /**
   * Holds a boxed Boolean; it is read fresh on every get(), so each view model gets the flag's
   * value at that moment.
   */
  private final Provider<Boolean> inlineVideoMutedProvider;

  public VideoStateFactory(ArticleVideoModule module,
      Provider<ComponentFeedFragment> componentFeedProvider, Provider<Boolean> inlineVideoMutedProvider) {
    this.module = module;
    this.componentFeedProvider = componentFeedProvider;
    this.inlineVideoMutedProvider = inlineVideoMutedProvider;
  }

  public static VideoStateFactory create(ArticleVideoModule module,
      Provider<ComponentFeedFragment> componentFeedProvider, Provider<Boolean> inlineVideoMutedProvider) {
    return new VideoStateFactory(module, componentFeedProvider, inlineVideoMutedProvider);
  }

  /**
   * Takes a primitive boolean, so a direct caller cannot pass null for the muted flag.
   */
  public static VideoPlayerFocusViewModel provideVideoState(ArticleVideoModule module,
      ComponentFeedFragment componentFeed, boolean inlineVideoMuted) {
    return Preconditions.checkNotNullFromProvides(module.provideFocusManagerViewModel(componentFeed, inlineVideoMuted));
  }

  @Override
  public VideoPlayerFocusViewModel get() {
    // booleanValue() unboxes the provider's result; a null Boolean throws NullPointerException
    // here, before the module is called.
    return provideVideoState(module, componentFeedProvider.get(), inlineVideoMutedProvider.get().booleanValue());
  }
}

/*
 * Produces the VideoPlayerFocusManagerViewModel from the ComponentFeedFragment and an autoplay
 * flag, both passed to provideVideoFocusViewModel on the ArticleVideoCardFactory instance, which
 * serves here as the module.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerFactory implements Factory<VideoPlayerFocusManagerViewModel> {
  private final ArticleVideoCardFactory module;

  private final Provider<ComponentFeedFragment> feedConfigProvider;

  /**
   * A boxed Boolean Provider; get() unboxes it for provideVideoPlayer's boolean parameter, so a
   * null from the Provider throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> autoPlayProvider;

  public VideoPlayerFactory(final ArticleVideoCardFactory module,
      final Provider<ComponentFeedFragment> feedConfigProvider, final Provider<Boolean> autoPlayProvider) {
    this.module = module;
    this.feedConfigProvider = feedConfigProvider;
    this.autoPlayProvider = autoPlayProvider;
  }

  @Override
  public VideoPlayerFocusManagerViewModel get() {
    return provideVideoPlayer(module, feedConfigProvider.get(), autoPlayProvider.get());
  }

  public static VideoPlayerFactory create(final ArticleVideoCardFactory module,
      final Provider<ComponentFeedFragment> feedConfigProvider, final Provider<Boolean> autoPlayProvider) {
    return new VideoPlayerFactory(module, feedConfigProvider, autoPlayProvider);
  }

  public static VideoPlayerFocusManagerViewModel provideVideoPlayer(
      final ArticleVideoCardFactory instance, final ComponentFeedFragment feedConfigProvider,
      final boolean autoPlayProvider) {
    // With the flag already a primitive, this static method can be called directly with true or
    // false; only the module's result is null-checked.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoFocusViewModel(feedConfigProvider, autoPlayProvider));
  }
}

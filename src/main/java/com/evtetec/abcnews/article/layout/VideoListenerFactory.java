/*
 * Produces the StickyVideoViewModel by passing the ComponentFeedFragment and the sticky-video
 * Subject to the module's provideStickyPlayerStateManager, both fetched when get() runs.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel;
import com.evtetec.prism.cards.compose.ui.video.VideoStickyAction;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class VideoListenerFactory implements Factory<StickyVideoViewModel> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  /**
   * Supplies the ComponentFeedFragment itself; ComponentsFactory and VideoPlayerFactory ask for
   * the same type.
   */
  private final Provider<ComponentFeedFragment> feedConfigProvider;

  /**
   * VideoCardFactory takes both this Subject type and this factory's StickyVideoViewModel, so the
   * two types are consumed together there.
   */
  private final Provider<Subject<VideoStickyAction>> subjectProvider;

  public VideoListenerFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ComponentFeedFragment> feedConfigProvider,
      final Provider<Subject<VideoStickyAction>> subjectProvider) {
    this.component = component;
    this.feedConfigProvider = feedConfigProvider;
    this.subjectProvider = subjectProvider;
  }

  @Override
  public StickyVideoViewModel get() {
    // Fragment first, then subject; each call fetches both again and calls the module again.
    return provideVideoListener(component, feedConfigProvider.get(), subjectProvider.get());
  }

  public static VideoListenerFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ComponentFeedFragment> feedConfigProvider,
      final Provider<Subject<VideoStickyAction>> subjectProvider) {
    return new VideoListenerFactory(component, feedConfigProvider, subjectProvider);
  }

  public static StickyVideoViewModel provideVideoListener(
      final ArticleLayoutComponentFeedDependenciesModule instance,
      final ComponentFeedFragment feedConfigProvider,
      final Subject<VideoStickyAction> subjectProvider) {
    // A null state manager from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideStickyPlayerStateManager(feedConfigProvider, subjectProvider));
  }
}

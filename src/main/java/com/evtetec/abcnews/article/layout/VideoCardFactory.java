/*
 * Builds the StickyVideoObserver by giving the module's createStickyPlayerController the
 * sticky-video Subject and the StickyVideoViewModel. VideoSubjectFactory and VideoListenerFactory
 * in this package produce those two input types, and VideoListenerFactory itself takes the same
 * Subject type.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.prism.cards.compose.ui.video.StickyVideoObserver;
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel;
import com.evtetec.prism.cards.compose.ui.video.VideoStickyAction;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;

public final class VideoCardFactory implements Factory<StickyVideoObserver> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  /**
   * The same Subject<VideoStickyAction> type also feeds VideoListenerFactory and
   * ComponentFeedFactory; whether they all get one instance depends on how that binding is scoped,
   * since this class keeps nothing between calls.
   */
  private final Provider<Subject<VideoStickyAction>> subjectProvider;

  private final Provider<StickyVideoViewModel> listenerProvider;

  public VideoCardFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<Subject<VideoStickyAction>> subjectProvider,
      final Provider<StickyVideoViewModel> listenerProvider) {
    this.component = component;
    this.subjectProvider = subjectProvider;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public StickyVideoObserver get() {
    // The subject is fetched before the view model, in parameter order.
    return provideVideoCard(component, subjectProvider.get(), listenerProvider.get());
  }

  public static VideoCardFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<Subject<VideoStickyAction>> subjectProvider,
      final Provider<StickyVideoViewModel> listenerProvider) {
    return new VideoCardFactory(component, subjectProvider, listenerProvider);
  }

  public static StickyVideoObserver provideVideoCard(
      final ArticleLayoutComponentFeedDependenciesModule instance,
      final Subject<VideoStickyAction> subjectProvider, final StickyVideoViewModel listenerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.createStickyPlayerController(subjectProvider, listenerProvider));
  }
}

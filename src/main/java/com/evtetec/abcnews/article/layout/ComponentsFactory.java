/*
 * Builds the AbcInlineAmbientVideoPlayerComponentBinder from five inputs: the feed fragment, a
 * VideoPlayerFocusManager2, a CardActionDispatcher, the list scroll-state provider and the
 * VideoAutoPlayController. get() fetches each from its Provider in that order and hands them to
 * the module's createVideoComponentBinder through the static provideComponents. CardListFactory
 * yields the DefaultLazyContainerScrollStateProvider type and ComponentRepositoryFactory the
 * VideoAutoPlayController type, and the binder built here is the first input of
 * ModelBindingFactory.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.compose.abcnews.components.AbcInlineAmbientVideoPlayerComponentBinder;
import com.evtetec.media.common.video.VideoPlayerFocusManager2;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsFactory implements Factory<AbcInlineAmbientVideoPlayerComponentBinder> {
  private final ArticleLayoutComponentFeedDependenciesModule component;

  private final Provider<ComponentFeedFragment> feedConfigProvider;

  /**
   * The type is VideoPlayerFocusManager2, not the VideoPlayerFocusManagerViewModel that
   * VideoPlayerFactory yields.
   */
  private final Provider<VideoPlayerFocusManager2> videoProvider;

  private final Provider<CardActionDispatcher> cardsProvider;

  /**
   * Stored as a Provider, so the scroll-state provider is obtained only when get() runs, not when
   * this factory is built.
   */
  private final Provider<DefaultLazyContainerScrollStateProvider> listsProvider;

  private final Provider<VideoAutoPlayController> repositoryProvider;

  public ComponentsFactory(final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ComponentFeedFragment> feedConfigProvider,
      final Provider<VideoPlayerFocusManager2> videoProvider,
      final Provider<CardActionDispatcher> cardsProvider,
      final Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      final Provider<VideoAutoPlayController> repositoryProvider) {
    this.component = component;
    this.feedConfigProvider = feedConfigProvider;
    this.videoProvider = videoProvider;
    this.cardsProvider = cardsProvider;
    this.listsProvider = listsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AbcInlineAmbientVideoPlayerComponentBinder get() {
    // If any Provider throws, the later ones are not fetched and the module is not called, because
    // Java evaluates the arguments left to right.
    return provideComponents(component, feedConfigProvider.get(), videoProvider.get(), cardsProvider.get(), listsProvider.get(), repositoryProvider.get());
  }

  public static ComponentsFactory create(
      final ArticleLayoutComponentFeedDependenciesModule component,
      final Provider<ComponentFeedFragment> feedConfigProvider,
      final Provider<VideoPlayerFocusManager2> videoProvider,
      final Provider<CardActionDispatcher> cardsProvider,
      final Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      final Provider<VideoAutoPlayController> repositoryProvider) {
    return new ComponentsFactory(component, feedConfigProvider, videoProvider, cardsProvider, listsProvider, repositoryProvider);
  }

  public static AbcInlineAmbientVideoPlayerComponentBinder provideComponents(
      final ArticleLayoutComponentFeedDependenciesModule instance,
      final ComponentFeedFragment feedConfigProvider, final VideoPlayerFocusManager2 videoProvider,
      final CardActionDispatcher cardsProvider,
      final DefaultLazyContainerScrollStateProvider listsProvider,
      final VideoAutoPlayController repositoryProvider) {
    // A null binder from the module surfaces here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createVideoComponentBinder(feedConfigProvider, videoProvider, cardsProvider, listsProvider, repositoryProvider));
  }
}

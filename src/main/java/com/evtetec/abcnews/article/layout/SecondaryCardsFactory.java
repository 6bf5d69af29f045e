/*
 * Builds a video card renderer for AbcVideoComponentDetail by passing five inputs to the module's
 * createVideoPlayerBinder: the feed fragment, the VideoPlayerFocusManager2 focus manager, the
 * action dispatcher, the auto-play controller and the scroll state. Its result type is the type of
 * both candidates that CombinedCardsFactory chooses between. VideoCardsFactory yields the same
 * type from a different module. Each get() resolves every provider and rejects a null renderer.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.media.common.video.VideoPlayerFocusManager2;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecondaryCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  private final Provider<ComponentFeedFragment> componentFeedProvider;

  /**
   * VideoPlayerFocusManager2, the type VideoFactory supplies.
   */
  private final Provider<VideoPlayerFocusManager2> videoProvider;

  private final Provider<CardActionDispatcher> componentActionHandlerProvider;

  /**
   * Fourth here, before the scroll state. ComposeComponentFactory passes these two the other way
   * round, matching its own module method.
   */
  private final Provider<VideoAutoPlayController> repositoryProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider;

  /**
   * Stores the providers; none is called until get().
   */
  public SecondaryCardsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<VideoPlayerFocusManager2> videoProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider) {
    this.module = module;
    this.componentFeedProvider = componentFeedProvider;
    this.videoProvider = videoProvider;
    this.componentActionHandlerProvider = componentActionHandlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.scrollStateProviderProvider = scrollStateProviderProvider;
  }

  public static SecondaryCardsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<VideoPlayerFocusManager2> videoProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider) {
    return new SecondaryCardsFactory(module, componentFeedProvider, videoProvider, componentActionHandlerProvider, repositoryProvider, scrollStateProviderProvider);
  }

  /**
   * Callable directly with resolved values, bypassing the providers; the module receives them in
   * this order.
   */
  public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideSecondaryCards(
      ArticleLayoutComponentFeedDependenciesModule module, ComponentFeedFragment componentFeed,
      VideoPlayerFocusManager2 video, CardActionDispatcher componentActionHandler,
      VideoAutoPlayController repository, DefaultLazyContainerScrollStateProvider scrollStateProvider) {
    // A null renderer throws NullPointerException here rather than reaching a consumer such as
    // CombinedCardsFactory.
    return Preconditions.checkNotNullFromProvides(module.createVideoPlayerBinder(componentFeed, video, componentActionHandler, repository, scrollStateProvider));
  }

  /**
   * Resolved left to right on each call; an exception in one provider skips the rest and the
   * module.
   */
  @Override
  public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
    return provideSecondaryCards(module, componentFeedProvider.get(), videoProvider.get(), componentActionHandlerProvider.get(), repositoryProvider.get(), scrollStateProviderProvider.get());
  }
}

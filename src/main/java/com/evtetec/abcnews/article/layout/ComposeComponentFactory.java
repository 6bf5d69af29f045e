/*
 * Builds the immersive video player component binder. The feed fragment, the
 * VideoPlayerFocusManager2 focus manager, the card action dispatcher, the list scroll state and
 * the auto-play controller go to the module's createImmersiveVideoComponentBinder. get() resolves
 * the five providers on each call and rejects a null binder with a NullPointerException. Its
 * result type is the first input that ComposeCardsFactory takes.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.compose.abcnews.components.AbcLeadImmersiveVideoPlayerComponentBinder;
import com.evtetec.media.common.video.VideoPlayerFocusManager2;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeComponentFactory implements Factory<AbcLeadImmersiveVideoPlayerComponentBinder> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  private final Provider<ComponentFeedFragment> componentFeedProvider;

  /**
   * Typed VideoPlayerFocusManager2, the type VideoFactory supplies. The factories built on
   * ArticleVideoCardFactory use VideoPlayerFocusManager instead.
   */
  private final Provider<VideoPlayerFocusManager2> videoProvider;

  private final Provider<CardActionDispatcher> componentActionHandlerProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider;

  /**
   * Passed last here. SecondaryCardsFactory passes the same controller type before the scroll
   * state, so each factory's order has to match its own module method rather than the other's.
   */
  private final Provider<VideoAutoPlayController> repositoryProvider;

  /**
   * Keeps the providers only; nothing is resolved at construction.
   */
  public ComposeComponentFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<VideoPlayerFocusManager2> videoProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
      Provider<VideoAutoPlayController> repositoryProvider) {
    this.module = module;
    this.componentFeedProvider = componentFeedProvider;
    this.videoProvider = videoProvider;
    this.componentActionHandlerProvider = componentActionHandlerProvider;
    this.scrollStateProviderProvider = scrollStateProviderProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ComposeComponentFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<VideoPlayerFocusManager2> videoProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
      Provider<VideoAutoPlayController> repositoryProvider) {
    return new ComposeComponentFactory(module, componentFeedProvider, videoProvider, componentActionHandlerProvider, scrollStateProviderProvider, repositoryProvider);
  }

  /**
   * Callable directly with resolved values; the module receives them in this parameter order.
   */
  public static AbcLeadImmersiveVideoPlayerComponentBinder provideComposeComponent(
      ArticleLayoutComponentFeedDependenciesModule module, ComponentFeedFragment componentFeed,
      VideoPlayerFocusManager2 video, CardActionDispatcher componentActionHandler,
      DefaultLazyContainerScrollStateProvider scrollStateProvider, VideoAutoPlayController repository) {
    // The module does the building; a null binder becomes a NullPointerException here rather than
    // reaching ComposeCardsFactory or any other consumer.
    return Preconditions.checkNotNullFromProvides(module.createImmersiveVideoComponentBinder(componentFeed, video, componentActionHandler, scrollStateProvider, repository));
  }

  /**
   * Each provider runs once per call, left to right, and an exception in one skips the later ones
   * and the module.
   */
  @Override
  public AbcLeadImmersiveVideoPlayerComponentBinder get() {
    return provideComposeComponent(module, componentFeedProvider.get(), videoProvider.get(), componentActionHandlerProvider.get(), scrollStateProviderProvider.get(), repositoryProvider.get());
  }
}

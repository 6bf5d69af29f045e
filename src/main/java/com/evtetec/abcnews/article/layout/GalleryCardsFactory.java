/*
 * Supplies a standard card renderer for inline ambient components. It resolves seven inputs: the
 * player view model provider, the VideoPlayerFocusManager, the action dispatcher, two
 * VideoAutoPlayController roles, the scroll state and the navigation subcomponent. These go to
 * createStandardVideoCard on an ArticleVideoCardFactory. PrimaryCardsFactory takes the same seven
 * inputs in the same order but calls createInlineVideoCard and yields a renderer for lead
 * immersive video details. get() resolves the providers on each call and rejects a null renderer.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.model.abcnews.InlineAmbientComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalleryCardsFactory implements Factory<CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail>> {
  /**
   * The module here is an ArticleVideoCardFactory, not the
   * ArticleLayoutComponentFeedDependenciesModule used by most other factories in this package.
   */
  private final ArticleVideoCardFactory module;

  private final Provider<PlayerViewModelProvider> playerViewModelFactoryProvider;

  /**
   * VideoPlayerFocusManager, distinct from the VideoPlayerFocusManager2 that the feed-module
   * binders receive.
   */
  private final Provider<VideoPlayerFocusManager> videoFocusManagerProvider;

  /**
   * The dispatcher type supplied by ComposeHelperFactory.
   */
  private final Provider<CardActionDispatcher> componentActionHandlerProvider;

  private final Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider;

  /**
   * This provider has the same type as autoPlaySettingsRepositoryProvider. A swap between them compiles without
   * complaint, so keep autoPlaySettingsRepositoryProvider fourth and this one sixth everywhere.
   */
  private final Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider;

  /**
   * Last input, passed unchanged as the final argument of createStandardVideoCard.
   */
  private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

  /**
   * Stores the providers only; nothing is resolved until get(), so constructing the factory builds
   * none of the inputs.
   */
  public GalleryCardsFactory(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> playerViewModelFactoryProvider,
      Provider<VideoPlayerFocusManager> videoFocusManagerProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
      Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider) {
    this.module = module;
    this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
    this.videoFocusManagerProvider = videoFocusManagerProvider;
    this.componentActionHandlerProvider = componentActionHandlerProvider;
    this.autoPlaySettingsRepositoryProvider = autoPlaySettingsRepositoryProvider;
    this.scrollStateProviderProvider = scrollStateProviderProvider;
    this.disablePlaybackRepositoryProvider = disablePlaybackRepositoryProvider;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
  }

  public static GalleryCardsFactory create(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> playerViewModelFactoryProvider,
      Provider<VideoPlayerFocusManager> videoFocusManagerProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
      Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider) {
    return new GalleryCardsFactory(module, playerViewModelFactoryProvider, videoFocusManagerProvider, componentActionHandlerProvider, autoPlaySettingsRepositoryProvider, scrollStateProviderProvider, disablePlaybackRepositoryProvider, navigatorSubcomponentProvider);
  }

  /**
   * Callable directly with already-resolved values, bypassing the providers; the module receives
   * them in this parameter order, minus the module itself.
   */
  public static CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail> provideGalleryCards(
      ArticleVideoCardFactory module, PlayerViewModelProvider playerViewModelFactory,
      VideoPlayerFocusManager videoFocusManager, CardActionDispatcher componentActionHandler,
      VideoAutoPlayController autoPlaySettingsRepository, DefaultLazyContainerScrollStateProvider scrollStateProvider,
      VideoAutoPlayController disablePlaybackRepository, NavigationSubcomponent2 navigatorSubcomponent) {
    // A null renderer from the module throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.createStandardVideoCard(playerViewModelFactory, videoFocusManager, componentActionHandler, autoPlaySettingsRepository, scrollStateProvider, disablePlaybackRepository, navigatorSubcomponent));
  }

  /**
   * Resolved left to right on every call. If both controller providers return the same instance,
   * the module receives that object in both positions.
   */
  @Override
  public CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail> get() {
    return provideGalleryCards(module, playerViewModelFactoryProvider.get(), videoFocusManagerProvider.get(), componentActionHandlerProvider.get(), autoPlaySettingsRepositoryProvider.get(), scrollStateProviderProvider.get(), disablePlaybackRepositoryProvider.get(), navigatorSubcomponentProvider.get());
  }
}

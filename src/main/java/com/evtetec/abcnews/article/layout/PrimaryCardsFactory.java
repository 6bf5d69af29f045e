/*
 * Supplies a card renderer for lead immersive video components by resolving seven inputs and
 * passing them to createInlineVideoCard on an ArticleVideoCardFactory. The inputs and their order
 * match GalleryCardsFactory; only the module method and the detail type of the result differ. The
 * result type equals that of ComposeCardsFactory, although the two are built from different
 * modules and inputs. get() resolves every provider on each call and turns a null result into a
 * NullPointerException.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimaryCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail>> {
  /**
   * An ArticleVideoCardFactory, shared in kind with GalleryCardsFactory and VideoCardsFactory.
   */
  private final ArticleVideoCardFactory module;

  /**
   * Resolved only inside get(), so each card receives whatever instance the provider returns at
   * that call.
   */
  private final Provider<PlayerViewModelProvider> playerViewModelFactoryProvider;

  /**
   * The VideoPlayerFocusManager type, not the VideoPlayerFocusManager2 used by the feed-module
   * binders.
   */
  private final Provider<VideoPlayerFocusManager> videoFocusManagerProvider;

  private final Provider<CardActionDispatcher> componentActionHandlerProvider;

  /**
   * Fourth in the constructor, create(), providePrimaryCards() and the module call. Its position
   * alone sets which role it fills.
   */
  private final Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider;

  /**
   * This provider has the same type as autoPlaySettingsRepositoryProvider. Exchanging the two in the constructor,
   * in create() or in the call below still compiles, but it silently hands each controller to the
   * other parameter.
   */
  private final Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider;

  /**
   * Final argument of createInlineVideoCard.
   */
  private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

  /**
   * Keeps the providers without calling them.
   */
  public PrimaryCardsFactory(ArticleVideoCardFactory module,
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

  public static PrimaryCardsFactory create(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> playerViewModelFactoryProvider,
      Provider<VideoPlayerFocusManager> videoFocusManagerProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
      Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider) {
    return new PrimaryCardsFactory(module, playerViewModelFactoryProvider, videoFocusManagerProvider, componentActionHandlerProvider, autoPlaySettingsRepositoryProvider, scrollStateProviderProvider, disablePlaybackRepositoryProvider, navigatorSubcomponentProvider);
  }

  /**
   * Callable directly with resolved values; argument order is passed through to the module
   * unchanged.
   */
  public static CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> providePrimaryCards(
      ArticleVideoCardFactory module, PlayerViewModelProvider playerViewModelFactory, VideoPlayerFocusManager videoFocusManager,
      CardActionDispatcher componentActionHandler, VideoAutoPlayController autoPlaySettingsRepository,
      DefaultLazyContainerScrollStateProvider scrollStateProvider, VideoAutoPlayController disablePlaybackRepository,
      NavigationSubcomponent2 navigatorSubcomponent) {
    // Only a null result is rejected, by a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createInlineVideoCard(playerViewModelFactory, videoFocusManager, componentActionHandler, autoPlaySettingsRepository, scrollStateProvider, disablePlaybackRepository, navigatorSubcomponent));
  }

  /**
   * Providers are called left to right on every call, so an exception in an early one leaves the
   * later ones and the module untouched.
   */
  @Override
  public CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> get() {
    return providePrimaryCards(module, playerViewModelFactoryProvider.get(), videoFocusManagerProvider.get(), componentActionHandlerProvider.get(), autoPlaySettingsRepositoryProvider.get(), scrollStateProviderProvider.get(), disablePlaybackRepositoryProvider.get(), navigatorSubcomponentProvider.get());
  }
}

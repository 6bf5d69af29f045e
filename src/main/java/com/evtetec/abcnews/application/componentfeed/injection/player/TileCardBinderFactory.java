/*
 * Builds the EnhancedCard renderer by resolving all nine injected providers and passing the
 * values, in order, to PlayerBinderModule.createComposeEnhancedBinder. It takes the same inputs as
 * BannerCardBinderFactory except the ImageProvider, and produces the EnhancedCard rather than the
 * RegularCard renderer. Each get() resolves every provider again, and a null module result is
 * rejected with NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.prism.card.EnhancedCard;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.StandardCardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TileCardBinderFactory implements Factory<StandardCardRenderer<EnhancedCard>> {
  private final PlayerBinderModule module;

  private final Provider<PlayerViewModelProvider> composePlayer;

  private final Provider<VideoPlayerFocusManager> videoPlayer;

  private final Provider<CardActionDispatcher> cardComposer;

  /**
   * feedRepository and feedRepositoryAlt share a type, so only argument position keeps them apart;
   * swapping them compiles but passes the wrong controller.
   */
  private final Provider<VideoAutoPlayController> feedRepository;

  private final Provider<DefaultLazyContainerScrollStateProvider> listState;

  private final Provider<VideoAutoPlayController> feedRepositoryAlt;

  /**
   * Resolved on each get(), like every other provider here; nothing is held between calls.
   */
  private final Provider<NavigationSubcomponent2> playerOptions;

  private final Provider<VideoUriProvider> videoCard;

  private final Provider<ServiceSubcomponent> appInjection;

  /**
   * The constructor only stores providers, so no dependency is built until get() is called.
   */
  public TileCardBinderFactory(PlayerBinderModule module, Provider<PlayerViewModelProvider> composePlayer,
      Provider<VideoPlayerFocusManager> videoPlayer, Provider<CardActionDispatcher> cardComposer,
      Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState,
      Provider<VideoAutoPlayController> feedRepositoryAlt,
      Provider<NavigationSubcomponent2> playerOptions,
      Provider<VideoUriProvider> videoCard,
      Provider<ServiceSubcomponent> appInjection) {
    this.module = module;
    this.composePlayer = composePlayer;
    this.videoPlayer = videoPlayer;
    this.cardComposer = cardComposer;
    this.feedRepository = feedRepository;
    this.listState = listState;
    this.feedRepositoryAlt = feedRepositoryAlt;
    this.playerOptions = playerOptions;
    this.videoCard = videoCard;
    this.appInjection = appInjection;
  }

  public static TileCardBinderFactory create(PlayerBinderModule module,
      Provider<PlayerViewModelProvider> composePlayer, Provider<VideoPlayerFocusManager> videoPlayer,
      Provider<CardActionDispatcher> cardComposer, Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState,
      Provider<VideoAutoPlayController> feedRepositoryAlt,
      Provider<NavigationSubcomponent2> playerOptions,
      Provider<VideoUriProvider> videoCard,
      Provider<ServiceSubcomponent> appInjection) {
    return new TileCardBinderFactory(module, composePlayer, videoPlayer, cardComposer,
        feedRepository, listState, feedRepositoryAlt, playerOptions, videoCard, appInjection);
  }

  public static StandardCardRenderer<EnhancedCard> provideTileCardBinder(PlayerBinderModule module,
      PlayerViewModelProvider composePlayer, VideoPlayerFocusManager videoPlayer,
      CardActionDispatcher cardComposer, VideoAutoPlayController feedRepository,
      DefaultLazyContainerScrollStateProvider listState,
      VideoAutoPlayController feedRepositoryAlt, NavigationSubcomponent2 playerOptions,
      VideoUriProvider videoCard, ServiceSubcomponent appInjection) {

    // Argument order must match createComposeEnhancedBinder's parameter list, and the two
    // VideoAutoPlayController values are the one pair where a mistaken reorder would not cause a
    // type error.
    return Preconditions.checkNotNullFromProvides(
        module.createComposeEnhancedBinder(
            composePlayer,
            videoPlayer,
            cardComposer,
            feedRepository,
            listState,
            feedRepositoryAlt,
            playerOptions,
            videoCard,
            appInjection
        )
    );
  }

  @Override
  public StandardCardRenderer<EnhancedCard> get() {
    // Providers are resolved left to right; if one throws, later ones are not resolved and the
    // module is not called.
    return provideTileCardBinder(module, composePlayer.get(), videoPlayer.get(), cardComposer.get(),
        feedRepository.get(), listState.get(), feedRepositoryAlt.get(), playerOptions.get(),
        videoCard.get(), appInjection.get());
  }
}

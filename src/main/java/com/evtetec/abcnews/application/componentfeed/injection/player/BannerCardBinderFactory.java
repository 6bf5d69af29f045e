/*
 * Assembles a RegularCard renderer by resolving all ten injected providers and passing the values,
 * in order, to PlayerBinderModule.createEnhancedBinder. Each get() resolves every provider afresh
 * before the module call, and the module result is then null-checked. The static create and
 * provide methods mirror the constructor and get(), so component code can take either path.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.practical.provider.ImageProvider;
import com.evtetec.prism.card.RegularCard;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.StandardCardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BannerCardBinderFactory implements Factory<StandardCardRenderer<RegularCard>> {
  private final PlayerBinderModule module;

  private final Provider<PlayerViewModelProvider> composePlayer;

  private final Provider<VideoPlayerFocusManager> videoPlayer;

  private final Provider<CardActionDispatcher> cardComposer;

  /**
   * Two providers share the VideoAutoPlayController type and are told apart only by position, so
   * swapping feedRepository and feedRepositoryAlt in any argument list still compiles but feeds
   * the module the wrong one.
   */
  private final Provider<VideoAutoPlayController> feedRepository;

  private final Provider<DefaultLazyContainerScrollStateProvider> listState;

  /**
   * Second VideoAutoPlayController source, resolved by its own get() call; whether it yields the
   * same instance as feedRepository depends on the bindings behind the two providers.
   */
  private final Provider<VideoAutoPlayController> feedRepositoryAlt;

  private final Provider<NavigationSubcomponent2> playerOptions;

  private final Provider<VideoUriProvider> videoCard;

  private final Provider<ImageProvider> practicalProvider;

  private final Provider<ServiceSubcomponent> appInjection;

  /**
   * Only stores the providers, so constructing the factory builds no dependency; resolution is
   * deferred until get().
   */
  public BannerCardBinderFactory(PlayerBinderModule module,
      Provider<PlayerViewModelProvider> composePlayer, Provider<VideoPlayerFocusManager> videoPlayer,
      Provider<CardActionDispatcher> cardComposer, Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState,
      Provider<VideoAutoPlayController> feedRepositoryAlt,
      Provider<NavigationSubcomponent2> playerOptions,
      Provider<VideoUriProvider> videoCard,
      Provider<ImageProvider> practicalProvider,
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
    this.practicalProvider = practicalProvider;
    this.appInjection = appInjection;
  }

  public static BannerCardBinderFactory create(PlayerBinderModule module,
      Provider<PlayerViewModelProvider> composePlayer, Provider<VideoPlayerFocusManager> videoPlayer,
      Provider<CardActionDispatcher> cardComposer, Provider<VideoAutoPlayController> feedRepository,
      Provider<DefaultLazyContainerScrollStateProvider> listState,
      Provider<VideoAutoPlayController> feedRepositoryAlt,
      Provider<NavigationSubcomponent2> playerOptions,
      Provider<VideoUriProvider> videoCard,
      Provider<ImageProvider> practicalProvider,
      Provider<ServiceSubcomponent> appInjection) {
    return new BannerCardBinderFactory(module, composePlayer, videoPlayer, cardComposer,
        feedRepository, listState, feedRepositoryAlt, playerOptions, videoCard, practicalProvider,
        appInjection);
  }

  public static StandardCardRenderer<RegularCard> provideBannerCardBinder(
      PlayerBinderModule module, PlayerViewModelProvider composePlayer,
      VideoPlayerFocusManager videoPlayer, CardActionDispatcher cardComposer,
      VideoAutoPlayController feedRepository,
      DefaultLazyContainerScrollStateProvider listState,
      VideoAutoPlayController feedRepositoryAlt, NavigationSubcomponent2 playerOptions,
      VideoUriProvider videoCard, ImageProvider practicalProvider, ServiceSubcomponent appInjection) {
    // Arguments reach createEnhancedBinder in the same order they arrive, and the result must be
    // non-null or checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.createEnhancedBinder(
            composePlayer, videoPlayer,
            cardComposer, feedRepository, listState, feedRepositoryAlt,
        playerOptions, videoCard, practicalProvider, appInjection)
    );
  }

  @Override
  public StandardCardRenderer<RegularCard> get() {
    // Java evaluates these get() calls left to right, so composePlayer is resolved first and
    // appInjection last; if any provider throws, the later ones are not resolved and the module is
    // never called.
    return provideBannerCardBinder(module, composePlayer.get(), videoPlayer.get(),
        cardComposer.get(), feedRepository.get(), listState.get(), feedRepositoryAlt.get(),
        playerOptions.get(), videoCard.get(), practicalProvider.get(), appInjection.get());
  }
}

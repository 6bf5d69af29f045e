/*
 * Supplies a video card renderer for AbcVideoComponentDetail by resolving thirteen inputs and
 * passing them in declaration order to createStickyAnalyticsVideoCard on an
 * ArticleVideoCardFactory. The first seven inputs mirror GalleryCardsFactory and
 * PrimaryCardsFactory. The other six add a video URI provider, the service subcomponent, a sticky
 * video view model and observer, and two RxJava subjects for picture-in-picture changes and web
 * view actions. get() resolves every provider on each call and turns a null renderer into a
 * NullPointerException.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.video.StickyVideoObserver;
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;
import com.evtetec.prism.cards.ui.webview.WebViewAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

public final class VideoCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
  /**
   * The same module type as GalleryCardsFactory and PrimaryCardsFactory, but this factory calls a
   * different method on it.
   */
  private final ArticleVideoCardFactory module;

  private final Provider<PlayerViewModelProvider> playerViewModelFactoryProvider;

  /**
   * VideoPlayerFocusManager, not the VideoPlayerFocusManager2 used by SecondaryCardsFactory, which
   * yields the same renderer type.
   */
  private final Provider<VideoPlayerFocusManager> videoFocusManagerProvider;

  private final Provider<CardActionDispatcher> componentActionHandlerProvider;

  /**
   * Fifth argument of provideVideoCards and fourth of the module call; its partner is described
   * below.
   */
  private final Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider;

  /**
   * This provider has the same type as autoPlaySettingsRepositoryProvider, and these two form the only same-typed
   * pair among the thirteen inputs. A swap compiles and silently changes which controller each
   * parameter receives.
   */
  private final Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider;

  /**
   * Last of the seven inputs shared with GalleryCardsFactory and PrimaryCardsFactory.
   */
  private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

  /**
   * First of the six inputs beyond the shared seven. Each later field sits at the same position in
   * the constructor, create(), provideVideoCards(), get() and the module call.
   */
  private final Provider<VideoUriProvider> uriFactoryProvider;

  /**
   * The same ServiceSubcomponent type that CombinedCardsFactory and ComposeCardsFactory pass to
   * their selection methods.
   */
  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Kept next to stickyPlayerAnalyticsManagerProvider in every list; the two have different types,
   * so their order is set by type.
   */
  private final Provider<StickyVideoViewModel> stickyPlayerStateManagerProvider;

  private final Provider<StickyVideoObserver> stickyPlayerAnalyticsManagerProvider;

  /**
   * As a BehaviorSubject, it hands its most recent PictureInPictureModeChanged to each new
   * subscriber, so anything subscribing after a change still sees the last one.
   */
  private final Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider;

  /**
   * A PublishSubject delivers only events emitted after subscription; earlier WebViewAction events
   * are not replayed to a late subscriber.
   */
  private final Provider<PublishSubject<WebViewAction>> webViewInteractionSubjectProvider;

  /**
   * Stores all thirteen providers without calling any of them.
   */
  public VideoCardsFactory(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> playerViewModelFactoryProvider,
      Provider<VideoPlayerFocusManager> videoFocusManagerProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
      Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
      Provider<VideoUriProvider> uriFactoryProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<StickyVideoViewModel> stickyPlayerStateManagerProvider,
      Provider<StickyVideoObserver> stickyPlayerAnalyticsManagerProvider,
      Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider,
      Provider<PublishSubject<WebViewAction>> webViewInteractionSubjectProvider) {
    this.module = module;
    this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
    this.videoFocusManagerProvider = videoFocusManagerProvider;
    this.componentActionHandlerProvider = componentActionHandlerProvider;
    this.autoPlaySettingsRepositoryProvider = autoPlaySettingsRepositoryProvider;
    this.scrollStateProviderProvider = scrollStateProviderProvider;
    this.disablePlaybackRepositoryProvider = disablePlaybackRepositoryProvider;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
    this.uriFactoryProvider = uriFactoryProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.stickyPlayerStateManagerProvider = stickyPlayerStateManagerProvider;
    this.stickyPlayerAnalyticsManagerProvider = stickyPlayerAnalyticsManagerProvider;
    this.pictureInPictureSubjectProvider = pictureInPictureSubjectProvider;
    this.webViewInteractionSubjectProvider = webViewInteractionSubjectProvider;
  }

  public static VideoCardsFactory create(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> playerViewModelFactoryProvider,
      Provider<VideoPlayerFocusManager> videoFocusManagerProvider,
      Provider<CardActionDispatcher> componentActionHandlerProvider,
      Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
      Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
      Provider<VideoUriProvider> uriFactoryProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<StickyVideoViewModel> stickyPlayerStateManagerProvider,
      Provider<StickyVideoObserver> stickyPlayerAnalyticsManagerProvider,
      Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider,
      Provider<PublishSubject<WebViewAction>> webViewInteractionSubjectProvider) {
    return new VideoCardsFactory(module, playerViewModelFactoryProvider, videoFocusManagerProvider, componentActionHandlerProvider, autoPlaySettingsRepositoryProvider, scrollStateProviderProvider, disablePlaybackRepositoryProvider, navigatorSubcomponentProvider, uriFactoryProvider, serviceSubcomponentProvider, stickyPlayerStateManagerProvider, stickyPlayerAnalyticsManagerProvider, pictureInPictureSubjectProvider, webViewInteractionSubjectProvider);
  }

  /**
   * Callable directly with resolved values. The two VideoAutoPlayController parameters are told
   * apart only by position.
   */
  public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideVideoCards(
      ArticleVideoCardFactory module, PlayerViewModelProvider playerViewModelFactory,
      VideoPlayerFocusManager videoFocusManager, CardActionDispatcher componentActionHandler,
      VideoAutoPlayController autoPlaySettingsRepository, DefaultLazyContainerScrollStateProvider scrollStateProvider,
      VideoAutoPlayController disablePlaybackRepository, NavigationSubcomponent2 navigatorSubcomponent,
      VideoUriProvider uriFactory, ServiceSubcomponent serviceSubcomponent, StickyVideoViewModel stickyPlayerStateManager,
      StickyVideoObserver stickyPlayerAnalyticsManager, BehaviorSubject<PictureInPictureModeChanged> pictureInPictureSubject,
      PublishSubject<WebViewAction> webViewInteractionSubject) {
    // All thirteen arguments go to the module unchanged and in order; only a null result is
    // rejected.
    return Preconditions.checkNotNullFromProvides(module.createStickyAnalyticsVideoCard(playerViewModelFactory, videoFocusManager, componentActionHandler, autoPlaySettingsRepository, scrollStateProvider, disablePlaybackRepository, navigatorSubcomponent, uriFactory, serviceSubcomponent, stickyPlayerStateManager, stickyPlayerAnalyticsManager, pictureInPictureSubject, webViewInteractionSubject));
  }

  /**
   * Thirteen providers are resolved left to right on every call. An exception in one, for example
   * from a subject provider near the end, still leaves the earlier ones already called, and the
   * module is never reached.
   */
  @Override
  public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
    return provideVideoCards(module, playerViewModelFactoryProvider.get(), videoFocusManagerProvider.get(), componentActionHandlerProvider.get(), autoPlaySettingsRepositoryProvider.get(), scrollStateProviderProvider.get(), disablePlaybackRepositoryProvider.get(), navigatorSubcomponentProvider.get(), uriFactoryProvider.get(), serviceSubcomponentProvider.get(), stickyPlayerStateManagerProvider.get(), stickyPlayerAnalyticsManagerProvider.get(), pictureInPictureSubjectProvider.get(), webViewInteractionSubjectProvider.get());
  }
}

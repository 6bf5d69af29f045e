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

/**
 * The widest video renderer here. It takes everything PrimaryCardsFactory takes, plus the video
 * URI provider, settings, the sticky video view model and observer, and two subject streams for
 * picture-in-picture changes and web view actions.
 */
public final class VideoCardsFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
  private final ArticleVideoCardFactory module;

  private final Provider<PlayerViewModelProvider> mediaUiProvider;

  private final Provider<VideoPlayerFocusManager> videoProvider;

  private final Provider<CardActionDispatcher> composerProvider;

  private final Provider<VideoAutoPlayController> repositoryProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> listsProvider;

  /**
   * This provider has the same type as repositoryProvider, and these two form the only same-typed
   * pair among the thirteen inputs. A swap compiles and silently changes which controller each
   * parameter receives.
   */
  private final Provider<VideoAutoPlayController> secondRepositoryProvider;

  private final Provider<NavigationSubcomponent2> appInjectionProvider;

  private final Provider<VideoUriProvider> videoCardProvider;

  private final Provider<ServiceSubcomponent> settingsProvider;

  private final Provider<StickyVideoViewModel> videoCardViewProvider;

  private final Provider<StickyVideoObserver> videoCardActionProvider;

  /**
   * The picture-in-picture and web view streams are declared with different generic classes, so
   * the compiler rejects an exchange between them.
   */
  private final Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectsProvider;

  private final Provider<PublishSubject<WebViewAction>> webviewSubjectProvider;

  public VideoCardsFactory(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> mediaUiProvider,
      Provider<VideoPlayerFocusManager> videoProvider,
      Provider<CardActionDispatcher> composerProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      Provider<VideoAutoPlayController> secondRepositoryProvider,
      Provider<NavigationSubcomponent2> appInjectionProvider,
      Provider<VideoUriProvider> videoCardProvider, Provider<ServiceSubcomponent> settingsProvider,
      Provider<StickyVideoViewModel> videoCardViewProvider,
      Provider<StickyVideoObserver> videoCardActionProvider,
      Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectsProvider,
      Provider<PublishSubject<WebViewAction>> webviewSubjectProvider) {
    this.module = module;
    this.mediaUiProvider = mediaUiProvider;
    this.videoProvider = videoProvider;
    this.composerProvider = composerProvider;
    this.repositoryProvider = repositoryProvider;
    this.listsProvider = listsProvider;
    this.secondRepositoryProvider = secondRepositoryProvider;
    this.appInjectionProvider = appInjectionProvider;
    this.videoCardProvider = videoCardProvider;
    this.settingsProvider = settingsProvider;
    this.videoCardViewProvider = videoCardViewProvider;
    this.videoCardActionProvider = videoCardActionProvider;
    this.subjectsProvider = subjectsProvider;
    this.webviewSubjectProvider = webviewSubjectProvider;
  }

  /**
   * The parameter order mirrors the constructor. Keep the two controller providers fourth and
   * sixth.
   */
  public static VideoCardsFactory create(ArticleVideoCardFactory module,
      Provider<PlayerViewModelProvider> mediaUiProvider,
      Provider<VideoPlayerFocusManager> videoProvider,
      Provider<CardActionDispatcher> composerProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      Provider<VideoAutoPlayController> secondRepositoryProvider,
      Provider<NavigationSubcomponent2> appInjectionProvider,
      Provider<VideoUriProvider> videoCardProvider, Provider<ServiceSubcomponent> settingsProvider,
      Provider<StickyVideoViewModel> videoCardViewProvider,
      Provider<StickyVideoObserver> videoCardActionProvider,
      Provider<BehaviorSubject<PictureInPictureModeChanged>> subjectsProvider,
      Provider<PublishSubject<WebViewAction>> webviewSubjectProvider) {
    return new VideoCardsFactory(module, mediaUiProvider, videoProvider, composerProvider, repositoryProvider, listsProvider, secondRepositoryProvider, appInjectionProvider, videoCardProvider, settingsProvider, videoCardViewProvider, videoCardActionProvider, subjectsProvider, webviewSubjectProvider);
  }

  public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideVideoCards(
      ArticleVideoCardFactory module, PlayerViewModelProvider mediaUi,
      VideoPlayerFocusManager video, CardActionDispatcher composer,
      VideoAutoPlayController repository, DefaultLazyContainerScrollStateProvider lists,
      VideoAutoPlayController secondRepository, NavigationSubcomponent2 appInjection,
      VideoUriProvider videoCard, ServiceSubcomponent settings, StickyVideoViewModel videoCardView,
      StickyVideoObserver videoCardAction, BehaviorSubject<PictureInPictureModeChanged> subjects,
      PublishSubject<WebViewAction> webviewSubject) {
    // The thirteen arguments follow createStickyAnalyticsVideoCard's order. Adding a dependency
    // means changing the field, the constructor, create(), this method and get() together, or the
    // positions fall out of step.
    return Preconditions.checkNotNullFromProvides(module.createStickyAnalyticsVideoCard(mediaUi, video, composer, repository, lists, secondRepository, appInjection, videoCard, settings, videoCardView, videoCardAction, subjects, webviewSubject));
  }

  @Override
  public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
    // All thirteen providers are resolved left to right on each call. Any provider that throws
    // stops the build before the module is reached.
    return provideVideoCards(module, mediaUiProvider.get(), videoProvider.get(), composerProvider.get(), repositoryProvider.get(), listsProvider.get(), secondRepositoryProvider.get(), appInjectionProvider.get(), videoCardProvider.get(), settingsProvider.get(), videoCardViewProvider.get(), videoCardActionProvider.get(), subjectsProvider.get(), webviewSubjectProvider.get());
  }
}

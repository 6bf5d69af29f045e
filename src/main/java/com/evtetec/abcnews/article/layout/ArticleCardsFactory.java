package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.mvi.relay.PictureInPictureModeChanged;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;
import com.evtetec.prism.cards.ui.webview.WebViewAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Provider;

/**
 * Supplies the video card renderer for AbcVideoComponentDetail through
 * ArticleVideoCardFactory.createFeatureFlaggedVideoCard. Among its inputs are the types that
 * BlogMediaUiFactory, BlogVideoFactory and BlogVideoCardsFactory produce. This class holds only
 * the module and its providers.
 */
public final class ArticleCardsFactory implements Factory<StandardCardRenderer<AbcVideoComponentDetail>> {
    private final ArticleVideoCardFactory module;
    private final Provider<PlayerViewModelProvider> mediaUi;
    private final Provider<VideoPlayerFocusManager> videoProvider;
    private final Provider<CardActionDispatcher> cardsComposer;
    private final Provider<VideoAutoPlayController> feedRepository;
    private final Provider<DefaultLazyContainerScrollStateProvider> cardListOptions;
    /**
     * This has the same type as feedRepository, and only position tells the two apart. Swapping
     * them here, in the constructor, or in either call still compiles.
     */
    private final Provider<VideoAutoPlayController> feedRepositoryAlt;
    private final Provider<NavigationSubcomponent2> appInjection;
    private final Provider<VideoUriProvider> videoCards;
    private final Provider<ServiceSubcomponent> configProvider;
    private final Provider<StickyVideoViewModel> videoState;
    private final Provider<BehaviorSubject<PictureInPictureModeChanged>> relaySubjects;
    private final Provider<PublishSubject<WebViewAction>> webViewSubjects;

    /**
     * Only stores the providers. Nothing is resolved until get() runs.
     */
    public ArticleCardsFactory(ArticleVideoCardFactory module, Provider<PlayerViewModelProvider> mediaUi, Provider<VideoPlayerFocusManager> videoProvider, Provider<CardActionDispatcher> cardsComposer, Provider<VideoAutoPlayController> feedRepository, Provider<DefaultLazyContainerScrollStateProvider> cardListOptions, Provider<VideoAutoPlayController> feedRepositoryAlt, Provider<NavigationSubcomponent2> appInjection, Provider<VideoUriProvider> videoCards, Provider<ServiceSubcomponent> configProvider, Provider<StickyVideoViewModel> videoState, Provider<BehaviorSubject<PictureInPictureModeChanged>> relaySubjects, Provider<PublishSubject<WebViewAction>> webViewSubjects) {
        this.module = module;
        this.mediaUi = mediaUi;
        this.videoProvider = videoProvider;
        this.cardsComposer = cardsComposer;
        this.feedRepository = feedRepository;
        this.cardListOptions = cardListOptions;
        this.feedRepositoryAlt = feedRepositoryAlt;
        this.appInjection = appInjection;
        this.videoCards = videoCards;
        this.configProvider = configProvider;
        this.videoState = videoState;
        this.relaySubjects = relaySubjects;
        this.webViewSubjects = webViewSubjects;
    }

    public static ArticleCardsFactory create(ArticleVideoCardFactory module, Provider<PlayerViewModelProvider> mediaUi, Provider<VideoPlayerFocusManager> videoProvider, Provider<CardActionDispatcher> cardsComposer, Provider<VideoAutoPlayController> feedRepository, Provider<DefaultLazyContainerScrollStateProvider> cardListOptions, Provider<VideoAutoPlayController> feedRepositoryAlt, Provider<NavigationSubcomponent2> appInjection, Provider<VideoUriProvider> videoCards, Provider<ServiceSubcomponent> configProvider, Provider<StickyVideoViewModel> videoState, Provider<BehaviorSubject<PictureInPictureModeChanged>> relaySubjects, Provider<PublishSubject<WebViewAction>> webViewSubjects) {
        return new ArticleCardsFactory(module, mediaUi, videoProvider, cardsComposer, feedRepository, cardListOptions, feedRepositoryAlt, appInjection, videoCards, configProvider, videoState, relaySubjects, webViewSubjects);
    }

    /**
     * Takes values that are already resolved. The argument order must match
     * createFeatureFlaggedVideoCard exactly, including both VideoAutoPlayController slots.
     */
    public static StandardCardRenderer<AbcVideoComponentDetail> provideArticleCards(ArticleVideoCardFactory instance, PlayerViewModelProvider mediaUi, VideoPlayerFocusManager videoProvider, CardActionDispatcher cardsComposer, VideoAutoPlayController feedRepository, DefaultLazyContainerScrollStateProvider cardListOptions, VideoAutoPlayController feedRepositoryAlt, NavigationSubcomponent2 appInjection, VideoUriProvider videoCards, ServiceSubcomponent configProvider, StickyVideoViewModel videoState, BehaviorSubject<PictureInPictureModeChanged> relaySubjects, PublishSubject<WebViewAction> webViewSubjects) {
        return Preconditions.checkNotNullFromProvides(instance.createFeatureFlaggedVideoCard(mediaUi, videoProvider, cardsComposer, feedRepository, cardListOptions, feedRepositoryAlt, appInjection, videoCards, configProvider, videoState, relaySubjects, webViewSubjects));
    }

    @Override
    public StandardCardRenderer<AbcVideoComponentDetail> get() {
        // Every call resolves all twelve providers left to right and builds a new renderer.
        // Nothing is cached here, so any sharing comes from the providers or the module.
        return provideArticleCards(module, mediaUi.get(), videoProvider.get(), cardsComposer.get(), feedRepository.get(), cardListOptions.get(), feedRepositoryAlt.get(), appInjection.get(), videoCards.get(), configProvider.get(), videoState.get(), relaySubjects.get(), webViewSubjects.get());
    }
}

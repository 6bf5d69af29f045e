/*
 * Supplies the video card renderer, a StandardCardRenderer for AbcVideoComponentDetail, by handing
 * twelve injected values to the module's createFeatureFlaggedVideoCard. The constructor and create
 * only store the module and the twelve providers, so nothing is resolved until get runs. get then
 * pulls one value from each provider, in field order, and passes them to the static
 * provideArticleCards, which calls the module and rejects a null result. Three of its inputs are
 * the types that BlogMediaUiFactory, BlogVideoFactory and BlogVideoCardsFactory build, so those
 * bindings feed this one.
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
 * Implements Dagger's Factory, so the component keeps one instance and calls get whenever it needs
 * a renderer. This class keeps no result between calls, so any reuse depends on how the caller
 * scopes the binding.
 */
public final class ArticleCardsFactory implements Factory<StandardCardRenderer<AbcVideoComponentDetail>> {
    /**
     * The module whose createFeatureFlaggedVideoCard does the construction. It is held directly
     * rather than through a provider, so the same module object serves every get call.
     */
    private final ArticleVideoCardFactory module;
    /**
     * Yields the PlayerViewModelProvider, which is the type BlogMediaUiFactory builds.
     */
    private final Provider<PlayerViewModelProvider> playerViewModelFactoryProvider;
    /**
     * Yields the VideoPlayerFocusManager, the type BlogVideoFactory builds. It becomes the
     * module's second argument, which is named videoFocusManager in provideArticleCards.
     */
    private final Provider<VideoPlayerFocusManager> videoProvider;
    private final Provider<CardActionDispatcher> componentActionHandlerProvider;
    /**
     * Yields the first of the two VideoAutoPlayController values, which becomes the fourth
     * argument of createFeatureFlaggedVideoCard.
     */
    private final Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider;
    private final Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider;
    /**
     * This has the same type as autoPlaySettingsRepositoryProvider, and only position tells the two apart. Swapping
     * them here, in the constructor, or in either call still compiles.
     */
    private final Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider;
    private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;
    /**
     * Yields the VideoUriProvider that BlogVideoCardsFactory builds from a StringHelper.
     */
    private final Provider<VideoUriProvider> uriFactoryProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<StickyVideoViewModel> videoState;
    /**
     * Yields the picture-in-picture subject itself. This class neither subscribes to it nor emits
     * on it; it only forwards the object it is given.
     */
    private final Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider;
    /**
     * Yields the web view action subject, which is forwarded untouched like the picture-in-picture
     * subject above it.
     */
    private final Provider<PublishSubject<WebViewAction>> webViewInteractionSubjectProvider;

    /**
     * Only stores its arguments and calls no provider, so building the factory does no dependency
     * work until get runs.
     */
    public ArticleCardsFactory(ArticleVideoCardFactory module, Provider<PlayerViewModelProvider> playerViewModelFactoryProvider, Provider<VideoPlayerFocusManager> videoProvider, Provider<CardActionDispatcher> componentActionHandlerProvider, Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider, Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider, Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider, Provider<NavigationSubcomponent2> navigatorSubcomponentProvider, Provider<VideoUriProvider> uriFactoryProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<StickyVideoViewModel> videoState, Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider, Provider<PublishSubject<WebViewAction>> webViewInteractionSubjectProvider) {
        this.module = module;
        this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
        this.videoProvider = videoProvider;
        this.componentActionHandlerProvider = componentActionHandlerProvider;
        this.autoPlaySettingsRepositoryProvider = autoPlaySettingsRepositoryProvider;
        this.scrollStateProviderProvider = scrollStateProviderProvider;
        this.disablePlaybackRepositoryProvider = disablePlaybackRepositoryProvider;
        this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
        this.uriFactoryProvider = uriFactoryProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.videoState = videoState;
        this.pictureInPictureSubjectProvider = pictureInPictureSubjectProvider;
        this.webViewInteractionSubjectProvider = webViewInteractionSubjectProvider;
    }

    /**
     * Static twin of the constructor, taking the same parameters in the same order.
     */
    public static ArticleCardsFactory create(ArticleVideoCardFactory module, Provider<PlayerViewModelProvider> playerViewModelFactoryProvider, Provider<VideoPlayerFocusManager> videoProvider, Provider<CardActionDispatcher> componentActionHandlerProvider, Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider, Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider, Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider, Provider<NavigationSubcomponent2> navigatorSubcomponentProvider, Provider<VideoUriProvider> uriFactoryProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<StickyVideoViewModel> videoState, Provider<BehaviorSubject<PictureInPictureModeChanged>> pictureInPictureSubjectProvider, Provider<PublishSubject<WebViewAction>> webViewInteractionSubjectProvider) {
        return new ArticleCardsFactory(module, playerViewModelFactoryProvider, videoProvider, componentActionHandlerProvider, autoPlaySettingsRepositoryProvider, scrollStateProviderProvider, disablePlaybackRepositoryProvider, navigatorSubcomponentProvider, uriFactoryProvider, serviceSubcomponentProvider, videoState, pictureInPictureSubjectProvider, webViewInteractionSubjectProvider);
    }

    /**
     * Lets callers that already hold resolved values skip the providers. The parameters keep
     * Provider-style names but hold plain instances, and they are forwarded in exactly this order.
     * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module returns
     * null, so a null renderer never reaches the caller.
     */
    public static StandardCardRenderer<AbcVideoComponentDetail> provideArticleCards(ArticleVideoCardFactory instance, PlayerViewModelProvider playerViewModelFactoryProvider, VideoPlayerFocusManager videoFocusManager, CardActionDispatcher componentActionHandlerProvider, VideoAutoPlayController autoPlaySettingsRepositoryProvider, DefaultLazyContainerScrollStateProvider scrollStateProviderProvider, VideoAutoPlayController disablePlaybackRepositoryProvider, NavigationSubcomponent2 navigatorSubcomponentProvider, VideoUriProvider uriFactoryProvider, ServiceSubcomponent serviceSubcomponentProvider, StickyVideoViewModel videoState, BehaviorSubject<PictureInPictureModeChanged> pictureInPictureSubjectProvider, PublishSubject<WebViewAction> webViewInteractionSubjectProvider) {
        return Preconditions.checkNotNullFromProvides(instance.createFeatureFlaggedVideoCard(playerViewModelFactoryProvider, videoFocusManager, componentActionHandlerProvider, autoPlaySettingsRepositoryProvider, scrollStateProviderProvider, disablePlaybackRepositoryProvider, navigatorSubcomponentProvider, uriFactoryProvider, serviceSubcomponentProvider, videoState, pictureInPictureSubjectProvider, webViewInteractionSubjectProvider));
    }

    /**
     * Each call asks all twelve providers again, left to right as written, before the module is
     * called. If any provider throws, the later providers are not asked and the module is not
     * called. For example, a failure in uriFactoryProvider means serviceSubcomponentProvider,
     * videoState and both subjects are never requested.
     */
    @Override
    public StandardCardRenderer<AbcVideoComponentDetail> get() {
        return provideArticleCards(module, playerViewModelFactoryProvider.get(), videoProvider.get(), componentActionHandlerProvider.get(), autoPlaySettingsRepositoryProvider.get(), scrollStateProviderProvider.get(), disablePlaybackRepositoryProvider.get(), navigatorSubcomponentProvider.get(), uriFactoryProvider.get(), serviceSubcomponentProvider.get(), videoState.get(), pictureInPictureSubjectProvider.get(), webViewInteractionSubjectProvider.get());
    }
}

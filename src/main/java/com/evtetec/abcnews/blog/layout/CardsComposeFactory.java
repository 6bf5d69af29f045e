package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.ui.injection.PlayerViewModelProvider;
import com.evtetec.model.abcnews.AbcVideoComponentDetail;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.CardRenderer;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the compose video card renderer. VideoPlayerModule.createPlayerBinding builds it from
 * nine dependencies: player view model, focus, actions, two autoplay controllers, scroll state,
 * navigation, services and video URIs.
 */
public final class CardsComposeFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
    private final VideoPlayerModule module;

    private final Provider<PlayerViewModelProvider> mediaUiProvider;

    private final Provider<VideoPlayerFocusManager> videoProvider;

    private final Provider<CardActionDispatcher> composeProvider;

    private final Provider<VideoAutoPlayController> repositoryProvider;

    private final Provider<DefaultLazyContainerScrollStateProvider> listsProvider;

    /**
     * This has the same type as repositoryProvider, and only position tells the two apart. Keep
     * their order identical in the constructor, create, provideComposeCards and get.
     */
    private final Provider<VideoAutoPlayController> secondRepositoryProvider;

    private final Provider<NavigationSubcomponent2> featureProvider;

    private final Provider<ServiceSubcomponent> injectionProvider;

    private final Provider<VideoUriProvider> videoUiProvider;

    /**
     * The constructor only stores the providers; nothing is resolved until get() is called.
     */
    public CardsComposeFactory(VideoPlayerModule module,
                               Provider<PlayerViewModelProvider> mediaUiProvider,
                               Provider<VideoPlayerFocusManager> videoProvider,
                               Provider<CardActionDispatcher> composeProvider,
                               Provider<VideoAutoPlayController> repositoryProvider,
                               Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
                               Provider<VideoAutoPlayController> secondRepositoryProvider,
                               Provider<NavigationSubcomponent2> featureProvider,
                               Provider<ServiceSubcomponent> injectionProvider,
                               Provider<VideoUriProvider> videoUiProvider) {
        this.module = module;
        this.mediaUiProvider = mediaUiProvider;
        this.videoProvider = videoProvider;
        this.composeProvider = composeProvider;
        this.repositoryProvider = repositoryProvider;
        this.listsProvider = listsProvider;
        this.secondRepositoryProvider = secondRepositoryProvider;
        this.featureProvider = featureProvider;
        this.injectionProvider = injectionProvider;
        this.videoUiProvider = videoUiProvider;
    }

    public static CardsComposeFactory create(VideoPlayerModule module,
                                             Provider<PlayerViewModelProvider> mediaUiProvider,
                                             Provider<VideoPlayerFocusManager> videoProvider,
                                             Provider<CardActionDispatcher> composeProvider,
                                             Provider<VideoAutoPlayController> repositoryProvider,
                                             Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
                                             Provider<VideoAutoPlayController> secondRepositoryProvider,
                                             Provider<NavigationSubcomponent2> featureProvider,
                                             Provider<ServiceSubcomponent> injectionProvider,
                                             Provider<VideoUriProvider> videoUiProvider) {
        return new CardsComposeFactory(module, mediaUiProvider, videoProvider, composeProvider,
                repositoryProvider, listsProvider, secondRepositoryProvider, featureProvider, injectionProvider, videoUiProvider);
    }

    /**
     * Arguments pass straight through to createPlayerBinding in this order. repository and
     * secondRepository are both VideoAutoPlayController, so exchanging them still compiles but
     * feeds each slot the other's instance.
     */
    public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideComposeCards(
            VideoPlayerModule instance,
            PlayerViewModelProvider mediaUi,
            VideoPlayerFocusManager video,
            CardActionDispatcher compose,
            VideoAutoPlayController repository,
            DefaultLazyContainerScrollStateProvider lists,
            VideoAutoPlayController secondRepository,
            NavigationSubcomponent2 feature,
            ServiceSubcomponent injection,
            VideoUriProvider videoUi) {
        return Preconditions.checkNotNullFromProvides(instance.createPlayerBinding(mediaUi,
                video,
                compose,
                repository,
                lists,
                secondRepository,
                feature,
                injection,
                videoUi));
    }

    /**
     * Every provider is queried on each call, left to right as listed. Any provider whose get()
     * has side effects runs in that sequence.
     */
    @Override
    public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
        return provideComposeCards(module,
                mediaUiProvider.get(),
                videoProvider.get(),
                composeProvider.get(),
                repositoryProvider.get(),
                listsProvider.get(),
                secondRepositoryProvider.get(),
                featureProvider.get(),
                injectionProvider.get(),
                videoUiProvider.get());
    }
}

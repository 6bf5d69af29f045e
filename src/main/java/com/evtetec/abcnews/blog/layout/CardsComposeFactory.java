/*
 * Builds the Compose-based video card renderer for AbcVideoComponentDetail. get gathers nine
 * dependencies and passes them, with the stored VideoPlayerModule, to createPlayerBinding. These
 * include a player view-model provider, a focus manager, two VideoAutoPlayController instances,
 * the navigation and service subcomponents and a VideoUriProvider. The class holds only providers
 * and the module, so every get resolves each provider again and asks the module for a fresh
 * renderer. The constructor, create, provideComposeCards and get all carry the same parameter
 * sequence, and changes must be made to all four together.
 */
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

public final class CardsComposeFactory implements Factory<CardRenderer.StandardCardRenderer<AbcVideoComponentDetail>> {
    private final VideoPlayerModule module;

    /**
     * Supplies a PlayerViewModelProvider. get resolves this outer Provider, and the module
     * receives the PlayerViewModelProvider value itself.
     */
    private final Provider<PlayerViewModelProvider> playerViewModelFactoryProvider;

    /**
     * This field holds VideoPlayerFocusManager, while CardsComponentFactory takes
     * VideoPlayerFocusManager2. These are two distinct imported types, so check which one a change
     * needs.
     */
    private final Provider<VideoPlayerFocusManager> videoFocusManagerProvider;

    private final Provider<CardActionDispatcher> componentActionHandlerProvider;

    private final Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider;

    private final Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider;

    /**
     * This has the same type as autoPlaySettingsRepositoryProvider, and only position tells the two apart. Keep
     * their order identical in the constructor, create, provideComposeCards and get.
     */
    private final Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider;

    /**
     * Whole subcomponents, not single services, are handed to the module here. The navigation and
     * service subcomponent types also differ, so their order is checked by the compiler.
     */
    private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    private final Provider<VideoUriProvider> uriFactoryProvider;

    /**
     * Positions five and seven are both Provider<VideoAutoPlayController>. Each is stored into the
     * field of the same name.
     */
    public CardsComposeFactory(VideoPlayerModule module,
                               Provider<PlayerViewModelProvider> playerViewModelFactoryProvider,
                               Provider<VideoPlayerFocusManager> videoFocusManagerProvider,
                               Provider<CardActionDispatcher> componentActionHandlerProvider,
                               Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider,
                               Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
                               Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider,
                               Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
                               Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                               Provider<VideoUriProvider> uriFactoryProvider) {
        this.module = module;
        this.playerViewModelFactoryProvider = playerViewModelFactoryProvider;
        this.videoFocusManagerProvider = videoFocusManagerProvider;
        this.componentActionHandlerProvider = componentActionHandlerProvider;
        // Swapping this assignment with the disablePlaybackRepositoryProvider one below would
        // still compile and silently exchange the two controllers.
        this.autoPlaySettingsRepositoryProvider = autoPlaySettingsRepositoryProvider;
        this.scrollStateProviderProvider = scrollStateProviderProvider;
        this.disablePlaybackRepositoryProvider = disablePlaybackRepositoryProvider;
        this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.uriFactoryProvider = uriFactoryProvider;
    }

    /**
     * This is the static entry the component uses to build this factory. It adds nothing beyond
     * the constructor, so both must keep the same ten-parameter order.
     */
    public static CardsComposeFactory create(VideoPlayerModule module,
                                             Provider<PlayerViewModelProvider> playerViewModelFactoryProvider,
                                             Provider<VideoPlayerFocusManager> videoFocusManagerProvider,
                                             Provider<CardActionDispatcher> componentActionHandlerProvider,
                                             Provider<VideoAutoPlayController> autoPlaySettingsRepositoryProvider,
                                             Provider<DefaultLazyContainerScrollStateProvider> scrollStateProviderProvider,
                                             Provider<VideoAutoPlayController> disablePlaybackRepositoryProvider,
                                             Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
                                             Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                             Provider<VideoUriProvider> uriFactoryProvider) {
        return new CardsComposeFactory(module, playerViewModelFactoryProvider, videoFocusManagerProvider, componentActionHandlerProvider,
                autoPlaySettingsRepositoryProvider, scrollStateProviderProvider, disablePlaybackRepositoryProvider, navigatorSubcomponentProvider, serviceSubcomponentProvider, uriFactoryProvider);
    }

    /**
     * Arguments pass straight through to createPlayerBinding in this order. autoPlaySettingsRepository and
     * disablePlaybackRepository are both VideoAutoPlayController, so exchanging them still compiles but
     * feeds each slot the other's instance.
     */
    public static CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> provideComposeCards(
            VideoPlayerModule instance,
            PlayerViewModelProvider playerViewModelFactory,
            VideoPlayerFocusManager videoFocusManager,
            CardActionDispatcher componentActionHandler,
            VideoAutoPlayController autoPlaySettingsRepository,
            DefaultLazyContainerScrollStateProvider scrollStateProvider,
            VideoAutoPlayController disablePlaybackRepository,
            NavigationSubcomponent2 navigatorSubcomponent,
            ServiceSubcomponent serviceSubcomponent,
            VideoUriProvider uriFactory) {
        // If createPlayerBinding returns null, checkNotNullFromProvides throws
        // NullPointerException, so this binding never yields null.
        return Preconditions.checkNotNullFromProvides(instance.createPlayerBinding(playerViewModelFactory,
                videoFocusManager,
                componentActionHandler,
                autoPlaySettingsRepository,
                scrollStateProvider,
                disablePlaybackRepository,
                navigatorSubcomponent,
                serviceSubcomponent,
                uriFactory));
    }

    @Override
    public CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> get() {
        // Arguments are evaluated left to right, so providers are resolved in field order on each
        // call, and each get builds a new renderer.
        return provideComposeCards(module,
                playerViewModelFactoryProvider.get(),
                videoFocusManagerProvider.get(),
                componentActionHandlerProvider.get(),
                autoPlaySettingsRepositoryProvider.get(),
                scrollStateProviderProvider.get(),
                disablePlaybackRepositoryProvider.get(),
                navigatorSubcomponentProvider.get(),
                serviceSubcomponentProvider.get(),
                uriFactoryProvider.get());
    }
}

/*
 * Provides, through Dagger, the compose video card renderers for the article feed and the shared
 * objects they are built from. Each renderer provider takes a player view model provider, a focus
 * manager, scroll state, two auto-play controllers and a navigator, and passes them into a binder;
 * the sticky and feature-flagged variants also take a URI provider, sticky-player state, and
 * picture-in-picture and web-view subjects. The focus manager is built around a view model kept by
 * the ComponentFeedFragment. Player view models are built per player id through a PlayerComponent
 * subcomponent, fed by the PlayerDependencies assembled in the last provider.
 */
package com.evtetec.abcnews.article.layout

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.VideoUriFactory
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.media.composeplayer.injection.PlayerComponent
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies
import com.evtetec.cuento.compose.abcnews.components.video.AbcInlineAmbientVideoPlayerComposeBinder
import com.evtetec.cuento.compose.abcnews.components.video.AbcLeadImmersiveComposePlayerComponentBinder
import com.evtetec.cuento.compose.abcnews.components.video.AbcStickyComposePlayerComponentBinder
import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoComposePlayerComponentBinder
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.courier.EventChainNode
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.StickyVideoObserver
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerFeatureFlags
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider
import com.evtetec.prism.cards.ui.webview.WebViewAction
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Listing PlayerComponent as a subcomponent is what lets PlayerComponent.Builder be injected into
 * createPlayerViewModelFactory.
 */
@Module(subcomponents = [PlayerComponent::class])
class ArticleVideoCardFactory {

    /**
     * Called only from the factory lambda in provideVideoFocusViewModel, so the fragment's
     * ViewModelProvider decides whether this runs at all.
     */
    private fun createFocusManagerViewModel(playMuted: Boolean) =
        VideoPlayerFocusManagerViewModel(
            playMuted
        )

    /**
     * Sets the dependencies and player id on the injected builder again before each build, then
     * takes the view model out of the freshly built component. The parameter named it is the
     * player id.
     */
    private fun createPlayerViewModel(
        builder: PlayerComponent.Builder,
        dependencies: PlayerDependencies,
        it: String
    ): FeatureViewModel {
        return builder.setDependencies(dependencies)
            .setPlayerId(it)
            .build()
            .getPlayerViewModel()
    }

    /**
     * Despite the method name, this renders AbcLeadImmersiveVideoComponentDetail. Three providers
     * share the "compose" qualifier, so Dagger tells them apart only by the renderer's type
     * argument. autoPlaySettingsRepository and disablePlaybackRepository have the same unqualified
     * type, so both resolve to the same binding. Only the dispatcher's onAction member is handed
     * on, not the dispatcher itself.
     */
    @Provides
    @Named("compose")
    fun createInlineVideoCard(
        playerViewModelFactory: PlayerViewModelProvider,
        videoFocusManager: VideoPlayerFocusManager,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        disablePlaybackRepository: VideoAutoPlayController,
        navigatorSubcomponent: NavigationSubcomponent2
    ): CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> {
        return AbcLeadImmersiveComposePlayerComponentBinder(
            playerViewModelFactory = playerViewModelFactory,
            actionHandler = componentActionHandler.onAction,
            videoPlayerFocusManager = videoFocusManager,
            autoPlaySettingsRepository = autoPlaySettingsRepository,
            scrollStateProvider = scrollStateProvider,
            browserNavigator = navigatorSubcomponent.detailNavigator(),
            disablePlaybackRepository = disablePlaybackRepository
        )
    }

    /**
     * Renders InlineAmbientComponentDetail with the same inputs as the lead immersive binder.
     * Because it also carries the "compose" qualifier, changing its type argument could clash with
     * another provider's binding.
     */
    @Provides
    @Named("compose")
    fun createStandardVideoCard(
        playerViewModelFactory: PlayerViewModelProvider,
        videoFocusManager: VideoPlayerFocusManager,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        disablePlaybackRepository: VideoAutoPlayController,
        navigatorSubcomponent: NavigationSubcomponent2
    ): CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail> {
        return AbcInlineAmbientVideoPlayerComposeBinder(
            playerViewModelFactory = playerViewModelFactory,
            actionHandler = componentActionHandler.onAction,
            videoPlayerFocusManager = videoFocusManager,
            autoPlaySettingsRepository = autoPlaySettingsRepository,
            scrollStateProvider = scrollStateProvider,
            browserNavigator = navigatorSubcomponent.detailNavigator(),
            disablePlaybackRepository = disablePlaybackRepository
        )
    }

    /**
     * This renderer returns the same AbcVideoComponentDetail type as
     * createFeatureFlaggedVideoCard, so the "sticky" qualifier is what separates the two bindings,
     * and consumers must ask for it by name. It is the only provider here that takes a
     * StickyVideoObserver and passes the mute service into its binder.
     */
    @Provides
    @Named("sticky")
    fun createStickyAnalyticsVideoCard(
        playerViewModelFactory: PlayerViewModelProvider,
        videoFocusManager: VideoPlayerFocusManager,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        disablePlaybackRepository: VideoAutoPlayController,
        navigatorSubcomponent: NavigationSubcomponent2,
        uriFactory: VideoUriProvider,
        serviceSubcomponent: ServiceSubcomponent,
        stickyPlayerStateManager: StickyVideoViewModel,
        stickyPlayerAnalyticsManager: StickyVideoObserver,
        pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>,
        webViewInteractionSubject: PublishSubject<WebViewAction>
    ): CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> {
        return AbcStickyComposePlayerComponentBinder(
            playerViewModelFactory = playerViewModelFactory,
            actionHandler = componentActionHandler.onAction,
            videoPlayerFocusManager = videoFocusManager,
            autoPlaySettingsRepository = autoPlaySettingsRepository,
            scrollStateProvider = scrollStateProvider,
            browserNavigator = navigatorSubcomponent.detailNavigator(),
            disablePlaybackRepository = disablePlaybackRepository,
            uriFactory = uriFactory,
            stickyPlayerStateManager = stickyPlayerStateManager,
            stickyPlayerAnalyticsManager = stickyPlayerAnalyticsManager,
            pictureInPictureSubject = pictureInPictureSubject,
            muteService = serviceSubcomponent.muteService(),
            webViewInteractionSubject = webViewInteractionSubject
        )
    }

    /**
     * The three flags are read once, when Dagger calls this provider. A binder created here keeps
     * those values even if the feature configuration changes later.
     */
    @Provides
    @Named("compose")
    fun createFeatureFlaggedVideoCard(
        playerViewModelFactory: PlayerViewModelProvider,
        videoFocusManager: VideoPlayerFocusManager,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider,
        disablePlaybackRepository: VideoAutoPlayController,
        navigatorSubcomponent: NavigationSubcomponent2,
        uriFactory: VideoUriProvider,
        serviceSubcomponent: ServiceSubcomponent,
        stickyPlayerStateManager: StickyVideoViewModel,
        pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>,
        webViewInteractionSubject: PublishSubject<WebViewAction>
    ): CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> {

        // Each flag takes the active state of the first typed feature found under its
        // configuration key.
        val isComposePlayerFeatureFlagEnabled =
            serviceSubcomponent.featureConfiguration()
                .getConfigurations("compose-extended-player").firstTypedFeature().active
        val isPlayerReuseEnabled =
            serviceSubcomponent.featureConfiguration()
                .getConfigurations("playerReuse").firstTypedFeature().active
        val isVideoPlaylistEnabled =
            serviceSubcomponent.featureConfiguration()
                .getConfigurations("videoPlaylist").firstTypedFeature().active
        // The binder gets a VideoPlayerFeatureFlags value rather than the configuration itself, so
        // flag logic stays in this provider.
        return AbcVideoComposePlayerComponentBinder(
            playerViewModelFactory = playerViewModelFactory,
            actionHandler = componentActionHandler.onAction,
            videoPlayerFocusManager = videoFocusManager,
            autoPlaySettingsRepository = autoPlaySettingsRepository,
            scrollStateProvider = scrollStateProvider,
            browserNavigator = navigatorSubcomponent.detailNavigator(),
            disablePlaybackRepository = disablePlaybackRepository,
            uriFactory = uriFactory,
            featureFlags = VideoPlayerFeatureFlags(
                immersiveModeControl = isComposePlayerFeatureFlagEnabled && isPlayerReuseEnabled,
                playerReuse = isPlayerReuseEnabled,
                videoPlaylist = isVideoPlaylistEnabled
            ),
            stickyPlayerStateManager = stickyPlayerStateManager,
            pictureInPictureSubject = pictureInPictureSubject,
            webViewInteractionSubject = webViewInteractionSubject
        )
    }

    /**
     * The ViewModelProvider is scoped to the fragment, so the factory lambda runs only when the
     * fragment's store has no VideoPlayerFocusManagerViewModel yet. inlineVideoMuted therefore
     * affects only the first creation. Later calls, including after a configuration change while
     * the fragment's store survives, return the retained instance with whatever state it already
     * holds.
     */
    @Provides
    fun provideVideoFocusViewModel(
        fragment: ComponentFeedFragment,
        inlineVideoMuted: Boolean
    ) = ViewModelProvider(
        fragment,
        ViewModelFactoryBuilder().addProvider(VideoPlayerFocusManagerViewModel::class.java) {
            createFocusManagerViewModel(inlineVideoMuted)
        }.build()
    ).get(VideoPlayerFocusManagerViewModel::class.java)

    /**
     * The method is unscoped, so each request builds a new focus manager. Managers built for the
     * same fragment share the one retained view model, along with the volume key stream and
     * auto-play controller.
     */
    @Provides
    fun createVideoFocusManager(
        autoPlaySettingsRepository: VideoAutoPlayController,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel,
        volumeKeyPressed: Observable<VolumeKeyPressed>
    ) =
        VideoPlayerFocusManager(
            volumeKeyPressed = volumeKeyPressed,
            autoPlaySettingsRepository = autoPlaySettingsRepository,
            videoPlayerFocusMangerViewModel = videoPlayerFocusMangerViewModel
        )

    /**
     * An anonymous provider that captures the injected dependencies and builder, so renderers can
     * create player view models on demand from just a player id.
     */
    @Provides
    fun createPlayerViewModelFactory(
        dependencies: PlayerDependencies,
        builder: PlayerComponent.Builder
    ) = object : PlayerViewModelProvider {
        // Delegates to the private helper, which builds a new PlayerComponent for every call.
        override fun createPlayerViewModel(playerId: String) = createPlayerViewModel(builder, dependencies, playerId)
    }

    @Provides
    fun createUriFactory(stringHelper: StringHelper): VideoUriProvider {
        // The deep-link scheme string is read once, when this provider runs, and fixed into the
        // returned factory.
        return VideoUriFactory(stringHelper.getString(CoreResources.deepLinkScheme))
    }

    /**
     * Creates the [PlayerDependencies] for the article's featured video player.
     */
    @Provides
    fun createVideoDependencies(
        fragment: ComponentFeedFragment,
        courier: EventChainNode,
        serviceSubcomponent: ServiceSubcomponent
    ): PlayerDependencies {
        // Tags the player with an article page name, video content type and featured media
        // placement. The builder itself, not a built object, is what goes into PlayerDependencies.
        val featureContext = FeatureContext.Builder()
            .setPageName("article")
            .setContentType("video")
            .setMediaPlacement("featured")
        // Each service is pulled separately from the service subcomponent so that all can be
        // passed to the PlayerDependencies constructor.
        val cfaService = serviceSubcomponent.cfaService()
        val shieldService = serviceSubcomponent.shieldService()
        val metadataRepository = serviceSubcomponent.metadataRepository()
        val okHttpClient = serviceSubcomponent.okHttpClient()
        val saveService = serviceSubcomponent.saveService()
        val muteService = serviceSubcomponent.muteService()
        val prePlayService = serviceSubcomponent.prePlayService()
        // The arguments are positional: prePlayService comes before muteService, unlike the order
        // of the local values above. Any reordering must follow the PlayerDependencies
        // constructor, or services of matching types could be swapped without a compile error.
        return PlayerDependencies(
            fragment,
            courier,
            featureContext,
            metadataRepository,
            cfaService,
            shieldService,
            okHttpClient,
            saveService,
            prePlayService,
            muteService
        )
    }
}

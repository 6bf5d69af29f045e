/*
 * Builds the video and interest tag card renderers for the blog feed, plus the player wiring
 * behind them. createPlayerBinding returns a Compose renderer and createFragmentPlayerBinding a
 * view-binding one; selectVideoPlayerBinding picks between two such renderers using a feature
 * setting. createComposeComponentBinder registers a video renderer in a catalog builder next to
 * the interest tag binder. The Compose renderer draws players from createPlayerViewModelFactory,
 * which combines a player component builder with the PlayerDependencies of
 * createComposePlayerDependencies. Its focus manager uses a view model from createFocusViewModel,
 * which is kept in the feed fragment and seeded with the inline mute flag.
 */
package com.evtetec.abcnews.blog.layout

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.VideoUriFactory
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.media.composeplayer.injection.PlayerComponent
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.abcnews.components.AbcInterestTagComponentBinder
import com.evtetec.cuento.compose.abcnews.components.WidthMode
import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoComposePlayerComponentBinder
import com.evtetec.cuento.compose.abcnews.components.video.AbcVideoPlayerBindingComponentBinder
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.abcnews.AbcInterestTagComponentDetail
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer
import com.evtetec.prism.cards.compose.ComponentCatalog
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.StickyVideoViewModel
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerFeatureFlags
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider
import io.reactivex.Observable

class VideoPlayerModule {

    /**
     * Before every build, the dependencies and player id are set again on the shared builder, so
     * an earlier id doesn't carry over. Only the component's player view model is returned.
     */
    private fun buildPlayer(
            playerComponentBuilder: PlayerComponent.Builder,
            dependencies : PlayerDependencies,
            playerId : String
    ): FeatureViewModel {
        return playerComponentBuilder
                .setDependencies(dependencies)
                .setPlayerId(playerId)
                .build().getPlayerViewModel()
    }

    /**
     * The mute flag is fixed when the view model is constructed. createFocusViewModel decides
     * whether this runs at all.
     */
    private fun newFocusViewModel(inlineVideoMuted: Boolean) = VideoPlayerFocusManagerViewModel(inlineVideoMuted)

    fun selectVideoPlayerBinding(
            videoPlayerViewBinding: StandardCardRenderer<AbcVideoComponentDetail>,
            videoPlayerCompose: StandardCardRenderer<AbcVideoComponentDetail>,
            serviceSubcomponent: ServiceSubcomponent
    ): StandardCardRenderer<AbcVideoComponentDetail> {
        // blockingGet blocks the calling thread until the setting emits, and rethrows if that
        // Single fails. Only an explicit true selects the Compose renderer; any other value falls
        // back to view binding.
        return if (serviceSubcomponent.composeFeatureSettings().composeVideoPlayerArticleViewer.blockingGet() == true) {
            videoPlayerCompose
        } else {
            videoPlayerViewBinding
        }
    }

    fun createPlayerBinding(
            playerViewModelFactory: PlayerViewModelProvider,
            videoFocusManager: VideoPlayerFocusManager,
            componentActionHandler: CardActionDispatcher,
            autoPlaySettingsRepository: VideoAutoPlayController,
            scrollStateProvider: DefaultLazyContainerScrollStateProvider,
            disablePlaybackRepository: VideoAutoPlayController,
            navigatorSubcomponent : NavigationSubcomponent2,
            serviceSubcomponent: ServiceSubcomponent,
            uriFactory: VideoUriProvider
    ): StandardCardRenderer<AbcVideoComponentDetail> {
        // Each flag comes from the first typed configuration under its key, read once per call.
        // The renderer keeps the values it was created with. For example, compose-extended-player
        // on and playerReuse off gives playerReuse false and immersiveModeControl false.
        val composeExtendedPlayerEnabled = serviceSubcomponent.getFeatures().getConfigurations("compose-extended-player").firstTypedFeature().active
        val playerReuseEnabled = serviceSubcomponent.getFeatures().getConfigurations("playerReuse").firstTypedFeature().active
        val videoPlaylistEnabled = serviceSubcomponent.getFeatures().getConfigurations("videoPlaylist").firstTypedFeature().active
        // A new StickyVideoViewModel is created on every call, so each renderer gets its own
        // sticky player state object.
        return AbcVideoComposePlayerComponentBinder(

                playerViewModelFactory = playerViewModelFactory,
                actionHandler = componentActionHandler.onAction,
                videoPlayerFocusManager = videoFocusManager,
                autoPlaySettingsRepository = autoPlaySettingsRepository,
                scrollStateProvider = scrollStateProvider,
                browserNavigator = navigatorSubcomponent.detailNavigator(),
                uriFactory = uriFactory,
                disablePlaybackRepository = disablePlaybackRepository,
                stickyPlayerStateManager = StickyVideoViewModel(),
                featureFlags = VideoPlayerFeatureFlags(
                        // The extended player also requires player reuse.
                        immersiveModeControl = composeExtendedPlayerEnabled && playerReuseEnabled,
                        playerReuse = playerReuseEnabled,
                        videoPlaylist = videoPlaylistEnabled,
                )
        )
    }

    /**
     * The view-binding renderer receives the fragment's child fragment manager and uses
     * VideoPlayerFocusManager2 instead of the focus manager the Compose path takes.
     */
    fun createFragmentPlayerBinding(
        fragment: ComponentFeedFragment,
        videoFocusManager: VideoPlayerFocusManager2,
        componentActionHandler: CardActionDispatcher,
        autoPlaySettingsRepository: VideoAutoPlayController,
        scrollStateProvider: DefaultLazyContainerScrollStateProvider
    ): StandardCardRenderer<AbcVideoComponentDetail> = AbcVideoPlayerBindingComponentBinder(
            componentActionHandler.onAction,
            fragment.childFragmentManager,
            videoFocusManager,
            autoPlaySettingsRepository,
            scrollStateProvider
    )

    /**
     * apply returns the ComponentCatalog.Builder itself, not a built catalog, so the caller still
     * has to build it. Interest tags use the left-wrapped width mode.
     */
    fun createComposeComponentBinder(
            stringHelper: StringHelper,
            componentActionHandler: CardActionDispatcher,
            abcVideoComposeComponentBinder: StandardCardRenderer<AbcVideoComponentDetail>
    ) = ComponentCatalog.Builder().apply {
        putStandardBinder(AbcInterestTagComponentDetail::class.java,
                AbcInterestTagComponentBinder(
                    stringHelper,
                    componentActionHandler.onAction,
                    WidthMode.LEFT_WRAPPED_WIDTH
            )
        )
        // Video details go to the renderer passed in, so the choice between Compose and view
        // binding is made before this call.
        putStandardBinder(
                AbcVideoComponentDetail::class.java,
                abcVideoComposeComponentBinder
        )
    }

    /**
     * The fragment is the ViewModelStoreOwner for player view models. Each call creates a new
     * feature context builder with page "liveblog", content type "video" and placement "featured",
     * and passes it unbuilt.
     */
    fun createComposePlayerDependencies(
            fragment: ComponentFeedFragment,
            courier: EventChainNode,
            serviceSubcomponent: ServiceSubcomponent): PlayerDependencies {

        return PlayerDependencies(
                viewModelStoreOwner = fragment,
                courier = courier,
                featureContextBuilder = FeatureContext.Builder()
                        .setPageName("liveblog")
                        .setContentType("video")
                        .setMediaPlacement("featured"),
                mediaService = serviceSubcomponent.cfaService(),
                shieldService = serviceSubcomponent.shieldService(),
                mediaMetadataRepository = serviceSubcomponent.metadataRepository(),
                okHttpClient = serviceSubcomponent.okHttpClient(),
                saveMediaService = serviceSubcomponent.saveService(),
                prePlayService = serviceSubcomponent.prePlayService(),
                muteService = serviceSubcomponent.muteService()
        )
    }

    /**
     * Returns an anonymous provider that defers to buildPlayer. A new player component is built
     * for every requested player id, and all of them share this one dependencies object and
     * builder.
     */
    fun createPlayerViewModelFactory(
            dependencies: PlayerDependencies,
            builder : PlayerComponent.Builder
    ): PlayerViewModelProvider = object : PlayerViewModelProvider {
        override fun createPlayerViewModel(playerId: String) = buildPlayer(builder, dependencies, playerId)
    }

    /**
     * The VideoUriFactory is given the deep link scheme read from the string resources.
     */
    fun createUriFactory(
        stringHelper: StringHelper
    ): VideoUriProvider = VideoUriFactory(
            stringHelper.getString(CoreResources.deepLinkScheme)
    )

    /**
     * Combines volume key presses, auto-play settings and the focus view model. The initial mute
     * state comes from that view model.
     */
    fun createVideoFocusManager(
            autoPlaySettingsRepository: VideoAutoPlayController,
            videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel,
            volumeKeyPressed : Observable<VolumeKeyPressed>
    ): VideoPlayerFocusManager  = VideoPlayerFocusManager(
    volumeKeyPressed = volumeKeyPressed,
    autoPlaySettingsRepository = autoPlaySettingsRepository,
    videoPlayerFocusMangerViewModel = videoPlayerFocusMangerViewModel)



    /**
     * ViewModelProvider returns the view model already stored in the fragment and calls
     * newFocusViewModel only when none exists yet. So inlineVideoMuted only takes effect on first
     * creation: a later call with false still gets the model created with true.
     */
    fun createFocusViewModel(fragment: ComponentFeedFragment,
                             inlineVideoMuted : Boolean) : VideoPlayerFocusManagerViewModel
            = ViewModelProvider(fragment, ViewModelFactoryBuilder().addProvider(VideoPlayerFocusManagerViewModel::class.java, { newFocusViewModel(inlineVideoMuted) }).build()).get()
}

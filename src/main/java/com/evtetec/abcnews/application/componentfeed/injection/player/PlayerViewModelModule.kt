/*
 * Supplies what the feed's inline video cards need to create players: a deep-link video URI
 * factory, a shared PlayerDependencies bundle, and a PlayerViewModelProvider that builds a new
 * PlayerComponent for each player id. It also holds factories for the video focus manager and its
 * fragment-scoped view model. Only the first three methods are marked @Provides.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.VideoUriFactory
import com.evtetec.abcnews.core.CoreResources
import com.evtetec.abcnews.media.composeplayer.injection.PlayerComponent
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

/**
 * The home feeds' inline players (page "home", placement "inline"): each card's player is a PlayerComponent.
 */
@Module(subcomponents = [PlayerComponent::class])
class PlayerViewModelModule {

    /**
     * The deep-link scheme string is read once, when this provider runs, and fixed into the
     * factory.
     */
    @Provides
    fun createUriFactory(stringHelper: StringHelper): VideoUriProvider =
        VideoUriFactory(stringHelper.getString(CoreResources.deepLinkScheme))

    /**
     * Builds the FeatureContext builder with fixed page, content type and placement values. It
     * then pulls each media service from the service subcomponent. The feed fragment itself is
     * passed as viewModelStoreOwner.
     */
    @Provides
    fun createPlayerDependencies(
        fragment: ComponentFeedFragment,
        courier: EventChainNode,
        serviceSubcomponent: ServiceSubcomponent
    ): PlayerDependencies {
        val featureContextBuilder = FeatureContext.Builder()
            .setPageName("home")
            .setContentType("video")
            .setMediaPlacement("inline")

        val cfaService = serviceSubcomponent.cfaService()
        val shieldService = serviceSubcomponent.shieldService()
        val metadataRepository = serviceSubcomponent.metadataRepository()
        val okHttpClient = serviceSubcomponent.okHttpClient()
        val saveService = serviceSubcomponent.saveService()
        val muteService = serviceSubcomponent.muteService()
        val prePlayService = serviceSubcomponent.prePlayService()

        return PlayerDependencies(
            viewModelStoreOwner = fragment,
            courier = courier,
            featureContextBuilder = featureContextBuilder,
            mediaMetadataRepository = metadataRepository,
            mediaService = cfaService,
            shieldService = shieldService,
            okHttpClient = okHttpClient,
            saveMediaService = saveService,
            prePlayService = prePlayService,
            muteService = muteService
        )
    }

    /**
     * The returned provider captures a single builder and a single dependencies object, so every
     * player id reuses them. Each createPlayerViewModel call configures that builder again and
     * builds a new component.
     */
    @Provides
    fun createPlayerViewModelFactory(
        dependencies: PlayerDependencies,
        builder: PlayerComponent.Builder
    ): PlayerViewModelProvider = object : PlayerViewModelProvider {
        override fun createPlayerViewModel(playerId: String) = buildPlayerViewModel(builder, dependencies, playerId)
    }

    /**
     * Because the builder is shared across calls, each call sets both the dependencies and the id
     * before build(), so no value left over from an earlier player id is used.
     */
    private fun buildPlayerViewModel(
        builder: PlayerComponent.Builder,
        dependencies: PlayerDependencies,
        playerId: String
    ): FeatureViewModel = builder
        .setDependencies(dependencies)
        .setPlayerId(playerId)
        .build()
        .getPlayerViewModel()

    /**
     * Combines the volume-key stream, the auto-play setting and the given focus view model into a
     * focus manager. That view model can be one obtained from provideVideoFocusViewModel.
     */
    fun createVideoFocusManager(
        autoPlaySettingsRepository: VideoAutoPlayController,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel,
        volumeKeyPressed: Observable<VolumeKeyPressed>
    ): VideoPlayerFocusManager = VideoPlayerFocusManager(
        volumeKeyPressed = volumeKeyPressed,
        autoPlaySettingsRepository = autoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel = videoPlayerFocusMangerViewModel
    )

    /**
     * ViewModelProvider returns the VideoPlayerFocusManagerViewModel already in the fragment's
     * store if one exists. The factory's lambda runs only when none exists, so a single instance
     * is reused for as long as that store lives.
     */
    fun provideVideoFocusViewModel(fragment: ComponentFeedFragment): VideoPlayerFocusManagerViewModel {
        val provider = { createFocusManagerViewModel() }
        val factory = ViewModelFactoryBuilder()
            .addProvider(VideoPlayerFocusManagerViewModel::class.java, provider)
            .build()

        return ViewModelProvider(fragment, factory)[VideoPlayerFocusManagerViewModel::class.java]
    }

    private fun createFocusManagerViewModel(): VideoPlayerFocusManagerViewModel =
        VideoPlayerFocusManagerViewModel()
}

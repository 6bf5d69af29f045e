/*
 * Builds the player side of the full screen graph. A configuration flag picks which
 * PlayerRepository wraps the media player factory. The repository, the analytics tracker and the
 * multibound set of feature view models all feed a PlayerViewModelImpl created through a
 * ViewModelProvider. createTracker wraps the event chain in three nested context nodes and
 * registers the result with the courier repository before returning the tracker, so the tracker
 * and the repository work from the same feature and player contexts.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media

import dagger.Module
import dagger.Provides
import javax.inject.Named
import com.evtetec.abcnews.media.injection.PLAYER_REPOSITORY

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.media.common.progress.ProgressCache
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.manager.MediaPlayerManager
import com.evtetec.media.player.creation.repository.manager.PlayerBindListener
import com.evtetec.media.player.creation.repository.service.MediaPlayerHolder
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.media.player.telx.analytics.CourierSessionTransfer
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.chromecast.playwhenready.ChromecastPlayWhenReadyStore
import com.evtetec.media.ui.feature.core.PlayerViewBinder
import com.evtetec.media.ui.feature.core.MediaPlayerFeatureViewModel
import com.evtetec.media.ui.feature.core.viewmodel.PlayerViewModelImpl
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager as MediaPlayerBuilderContext
import com.evtetec.dtci.cuento.telx.media.MediaStoryContext

/**
 * Provides the player repository, the analytics tracker and the view model of the full screen
 * media player.
 */
@Module
internal class MediaViewModelModule {

    @Provides
    fun createMediaPlayerRepository(
        castSubcomponent: CastComponent,
        @Named(PLAYER_REPOSITORY) mediaPlayerFactory: MediaPlayerFactory,
        inMemoryMediaProgressRepository: ProgressCache,
        playerBindListener: PlayerBindListener,
        serviceSubcomponent: ServiceSubcomponent
    ): PlayerRepository {
        // Reads the first typed feature of the "playerReuse" configuration; its active flag
        // chooses between the two repositories below.
        val featureFromDb = serviceSubcomponent.configuration.getConfigurations("playerReuse").firstTypedFeature()
        val isReuseEnabled = featureFromDb.active

        return if (isReuseEnabled) {
            // With reuse on, MediaPlayerManager also gets the bind listener, which
            // createPlayerBindListener builds as a CourierSessionTransfer over the courier
            // repository.
            MediaPlayerManager(
                mediaPlayerFactory,
                castSubcomponent.castCreator,
                inMemoryMediaProgressRepository,
                playerBindListener
            )
        } else {
            // With reuse off, each repository gets a new MediaPlayerHolder and the bind listener
            // is not passed in.
            PlayerRepositoryImpl(
                mediaPlayerFactory,
                MediaPlayerHolder(),
                castSubcomponent.castCreator,
                inMemoryMediaProgressRepository
            )
        }
    }

    @Provides
    fun createPlayerBindListener(courierRepository: CourierRepository): PlayerBindListener {
        return CourierSessionTransfer(courierRepository, true)
    }


    @Provides
    fun provideMediaViewModel(
        videoId: String,
        mediaPlayerRepository: PlayerRepository,
        tracker: PlayerAnalyticsTracker,
        featureViewModels: @JvmSuppressWildcards Set<ViewModelLifecycle>,
        viewModelStoreOwner: ViewModelStoreOwner,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent
    ): FeatureViewModel {
        // The factory calls this lambda only when the owner's ViewModelStore has no
        // PlayerViewModelImpl yet, so the load event below is sent once per created view model,
        // not on every injection.
        val provider: () -> PlayerViewModelImpl = {
            // The same binder is shared by the player feature and the view model
            val mediaPlayerBinder = PlayerViewBinder()
            PlayerViewModelImpl(
                mediaPlayerBinder,
                mediaPlayerFeatureViewModel = MediaPlayerFeatureViewModel(
                    mediaPlayerRepository = mediaPlayerRepository,
                    mediaPlayerViewsProvider = mediaPlayerBinder,
                    mediaPlayerAttributesTracker = tracker,
                    playerUILifecycleTracker = tracker,
                    playWhenReadyService = ChromecastPlayWhenReadyStore(
                        playWhenReadyService = serviceSubcomponent.playWhenReadyStore(),
                        castConnectionService = castSubcomponent.castCreator
                    )
                ),
                features = featureViewModels,
                playerViewState = PlayerViewState(
                    player = PlayerState(showControls = true)
                )
            ).also {
                val videoGuid = videoId
                // The same videoId is used as both player id and video id, with type "video" and
                // no extra parameters, so a load request goes out as soon as the view model
                // exists.
                it.sendEvent(
                    PlayerActions.LoadContent(
                        playerId = videoGuid,
                        videoId = videoGuid,
                        videoType = "video",
                        videoParams = emptyMap()
                    )
                )
            }
        }
        val viewModelFactory = ViewModelFactoryBuilder()
            .addProvider(PlayerViewModelImpl::class.java, provider)
            .build()
        // The lookup is by class in the owner's store, so a later injection with the same owner
        // returns the stored instance, and the repository, tracker and features injected on that
        // later call are not used.
        return ViewModelProvider(viewModelStoreOwner, viewModelFactory)[PlayerViewModelImpl::class.java]
    }

    @Provides
    fun createTracker(
        courier: EventChainNode,
        mediaPlayerBuilderContext: MediaPlayerBuilderContext,
        featureContextBuilder: FeatureContext.Builder,
        courierRepository: CourierRepository
    ): PlayerAnalyticsTracker {
        // Each BuilderContextNode wraps the previous node with a context supplier: feature context
        // first, then story context, then player context, and the outermost node is the one
        // registered below. The contexts are given as lambdas, so featureContextBuilder.build() is
        // called by the node, not here.
        val courierWithFeature = BuilderContextNode(courier) {
            featureContextBuilder.build()
        }
        val courierWithMedia: EventChainNode = BuilderContextNode(courierWithFeature) {
            MediaStoryContext(
                storyId = "",
                storyByline = ""
            )
        }
        val courierWithMediaPlayer: EventChainNode = BuilderContextNode(courierWithMedia) {
            mediaPlayerBuilderContext.getPlayerContext()
        }
        // The courier is registered before the tracker is created, so the repository handed to the
        // tracker already holds the full chain.
        courierRepository.setCourier(courierWithMediaPlayer, mediaPlayerBuilderContext)
        return PlayerAnalyticsTracker(
            courierRepository = courierRepository,
            featureContext = featureContextBuilder,
            mediaPlayerContext = mediaPlayerBuilderContext,
            isInline = false
        )
    }
}

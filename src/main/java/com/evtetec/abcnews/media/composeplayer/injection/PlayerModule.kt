/*
 * Wires the player graph. It chooses a reusable multi-player repository or a single-player one
 * from the "playerReuse" configuration. It builds the analytics tracker after installing a courier
 * chain that attaches feature, story and player context. It obtains the player view model through
 * a ViewModelProvider keyed by player id. The repository, tracker and feature set are pulled from
 * their Providers only when the store has no view model for that id, so a reused view model keeps
 * the ones it was created with.
 */
package com.evtetec.abcnews.media.composeplayer.injection

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerContext
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.dtci.cuento.telx.media.MediaStoryContext
import com.evtetec.media.common.progress.ProgressCache
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.manager.MediaPlayerManager as MultiPlayerRepository
import com.evtetec.abcnews.media.injection.PLAYER_REPOSITORY
import dagger.Module
import dagger.Provides
import javax.inject.Named
import com.evtetec.media.player.creation.repository.manager.PlayerBindListener
import com.evtetec.media.player.creation.repository.service.MediaPlayerHolder
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.media.player.telx.analytics.CourierSessionTransfer
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerState
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.core.MediaPlayerFeatureViewModel
import com.evtetec.media.ui.feature.core.PlayerViewBinder
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore
import com.evtetec.media.ui.feature.core.viewmodel.PlayerViewModelImpl
import com.evtetec.media.video.model.CardStyle
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import javax.inject.Provider
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import io.reactivex.Single

/**
 * Player module. Provides the player repository, bind listener, tracker and player view model.
 */
@Module
class PlayerModule {

    /**
     * One tracker instance fills two tracker parameters of MediaPlayerFeatureViewModel. The same
     * view binder is shared with PlayerViewModelImpl, and controls start out shown.
     */
    private fun createFeatureViewModel(
        trackerProvider: Provider<PlayerAnalyticsTracker>,
        mediaPlayerRepository: Provider<PlayerRepository>,
        updatePosition: Boolean,
        restartProgress: Boolean,
        playWhenReadyService: PlayWhenReadyStore,
        featureViewModels: Provider<@JvmSuppressWildcards Set<ViewModelLifecycle>>
    ): PlayerViewModelImpl {
        val viewBinder = PlayerViewBinder()
        val tracker = trackerProvider.get()
        val player = MediaPlayerFeatureViewModel(
            mediaPlayerRepository.get(),
            viewBinder,
            tracker,
            tracker,
            updatePosition,
            false,
            restartProgress,
            playWhenReadyService
        )
        return PlayerViewModelImpl(
            viewBinder,
            mediaPlayerFeatureViewModel = player,
            features = featureViewModels.get(),
            playerViewState = PlayerViewState(
                player = PlayerState(showControls = true)
            )
        )
    }

    /**
     * With playerReuse active, the multi-player repository gets the bind listener. Otherwise each
     * repository gets its own new MediaPlayerHolder and no bind listener.
     */
    @Provides
    fun providePlayerRepository(
        @Named(PLAYER_REPOSITORY) mediaPlayerFactory: MediaPlayerFactory,
        inMemoryMediaProgressRepository: ProgressCache,
        playerBindListener: PlayerBindListener,
        serviceSubcomponent: ServiceSubcomponent
    ): PlayerRepository {
        // Uses the active flag of the first typed feature of the playerReuse configuration.
        val multiPlayer = serviceSubcomponent.configuration()
            .getConfigurations("playerReuse")
            .firstTypedFeature()
            .active

        return if (multiPlayer) {
            MultiPlayerRepository(
                mediaPlayerFactory,
                mediaProgressService = inMemoryMediaProgressRepository,
                playerBindListener = playerBindListener
            )
        } else {
            PlayerRepositoryImpl(
                mediaPlayerFactory,
                MediaPlayerHolder(),
                mediaProgressService = inMemoryMediaProgressRepository
            )
        }
    }

    /**
     * The telemetry kill switch, which the player graph's MParticle session tracker reads.
     */
    @Provides
    fun provideTelxKillSwitch(telemetrySubcomponent: TelemetrySubcomponent): Single<Boolean> =
        telemetrySubcomponent.sessionStore.getTelxKillSwitch()

    /**
     * The bind listener is a CourierSessionTransfer built over the injected CourierRepository.
     */
    @Provides
    fun provideBindListener(courierRepository: CourierRepository): PlayerBindListener =
        CourierSessionTransfer(courierRepository)

    @Provides
    fun providePlayerViewModel(
        mediaPlayerRepository: Provider<PlayerRepository>,
        trackerProvider: Provider<PlayerAnalyticsTracker>,
        featureViewModels: Provider<@JvmSuppressWildcards Set<ViewModelLifecycle>>,
        @Named(PLAYER_OWNER) viewModelStoreOwner: ViewModelStoreOwner,
        playerId: String,
        playWhenReadyService: PlayWhenReadyStore,
        @Named("restartProgress") restartProgress: Boolean,
        @Named("updatePosition") updatePosition: Boolean
    ): FeatureViewModel {
        // Runs only when the store holds no PlayerViewModelImpl for this key, so the providers are
        // not touched on reuse.
        val viewModelCreator = {
            createFeatureViewModel(
                trackerProvider,
                mediaPlayerRepository,
                updatePosition,
                restartProgress,
                playWhenReadyService,
                featureViewModels
            )
        }
        val factory = ViewModelFactoryBuilder()
            .addProvider(PlayerViewModelImpl::class.java, viewModelCreator)
            .build()

        // Keying by playerId gives each id its own instance in the owner's store. Later injections
        // for the same id return the stored one, so the owner's lifetime decides how long it
        // lives.
        return ViewModelProvider(viewModelStoreOwner, factory)[playerId, PlayerViewModelImpl::class.java]
    }

    @Provides
    fun provideTracker(
        courier: EventChainNode,
        mediaPlayerBuilderContext: MediaPlayerManager,
        featureContextBuilder: FeatureContext.Builder,
        courierRepository: CourierRepository
    ) : PlayerAnalyticsTracker {
        // This local courier shadows the parameter. The chain runs from the injected node through
        // a feature context node and a story context node (fixed "NA" values) to the player
        // context node.
        val courier = BuilderContextNode(courier) {
            featureContextBuilder.build()
        }
        val courier2 = BuilderContextNode(courier) {
            MediaStoryContext("NA", "NA")
        }

        // Sets the page view type to CARD and keeps all other player context fields.
        val playerContext = mediaPlayerBuilderContext.getPlayerContext()

        mediaPlayerBuilderContext.setPlayerContext(playerContext.copy(
            mediaPageViewType = CardStyle.CARD.stringValue
        ))
        // The lambda calls getPlayerContext each time the node invokes it, instead of capturing
        // the current context.
        courierRepository.setCourier(BuilderContextNode(courier2) {
            mediaPlayerBuilderContext.getPlayerContext()
        }, mediaPlayerBuilderContext)

        // The same manager serves as the tracker's mediaPlayerContext for PiP comparisons.
        // Construction resets bingeCount. isInline is fixed to true, so every SessionPaused sent
        // by this tracker reports inline.
        return PlayerAnalyticsTracker(
            courierRepository,
            featureContextBuilder,
            mediaPlayerBuilderContext,
            isInline = true
        )
    }
}

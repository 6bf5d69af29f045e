/*
 * Builds the Compose player graph: a player repository selected by configuration flags, a
 * courier-backed bind listener, an analytics tracker, and the feature view model that drives
 * playback. provideViewModel consumes the repository and the tracker. It builds a player view
 * model, sends it a LoadContent action for the injected video id, and then obtains the instance
 * through the activity's ViewModelProvider. Providing the tracker has side effects: it rewrites
 * the shared player context and sets the courier on CourierRepository. Those changes happen
 * whenever the tracker is provided. The module also exposes the telemetry kill switch as a Single.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.configuration.feature.firstTypedFeature
import com.evtetec.abcnews.configuration.feature.active
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager as MediaPlayerBuilderContext
import com.evtetec.dtci.cuento.telx.media.MediaStoryContext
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
import com.evtetec.media.ui.feature.core.MediaPlayerFeatureViewModel
import com.evtetec.media.ui.feature.core.PlayerViewBinder
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStoreImpl
import com.evtetec.media.ui.feature.core.viewmodel.PlayerViewModelImpl
import com.evtetec.media.video.model.CardStyle
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.abcnews.media.injection.PLAYER_REPOSITORY
import com.evtetec.abcnews.extendedplayer.injection.ARGUMENT_VIDEO_ID
import com.evtetec.abcnews.extendedplayer.injection.ARGUMENT_ENABLE_PLAYER_SYNC
import com.evtetec.abcnews.extendedplayer.injection.ARGUMENT_ARTICLE_ENTERING_FULLSCREEN
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import io.reactivex.Single
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class ExtendedPlayerModule {

    @Provides
    fun providePlayerRepository(
        castSubcomponent: CastComponent,
        @Named(PLAYER_REPOSITORY) mediaPlayerFactory: MediaPlayerFactory,
        inMemoryMediaProgressRepository: ProgressCache,
        playerBindListener: PlayerBindListener,
        serviceSubcomponent: ServiceSubcomponent
    ): PlayerRepository {
        // Both the "playerReuse" and "compose-extended-player" features must be active to use
        // MediaPlayerManager. For example, if "playerReuse" is active but
        // "compose-extended-player" is not, the result is PlayerRepositoryImpl.
        val isPlayerManagerEnabled = serviceSubcomponent.configuration.getConfigurations("playerReuse").firstTypedFeature().active
                && serviceSubcomponent.configuration.getConfigurations("compose-extended-player").firstTypedFeature().active
        return if (isPlayerManagerEnabled) {
            // Only this branch receives the PlayerBindListener, so courier session transfer is
            // wired in only when the manager is used.
            MediaPlayerManager(
                mediaPlayerFactory,
                castSubcomponent.castCreator,
                inMemoryMediaProgressRepository,
                playerBindListener
            )
        } else {
            // Each provision without the manager gets a new MediaPlayerHolder.
            PlayerRepositoryImpl(
                mediaPlayerFactory,
                MediaPlayerHolder(),
                castSubcomponent.castCreator,
                inMemoryMediaProgressRepository,
            )
        }
    }

    @Provides
    fun provideBindListener(
        courierRepository: CourierRepository,
    ): PlayerBindListener {
        // The bind listener uses the same CourierRepository that provideComposePlayerTracker sets
        // the courier on.
        return CourierSessionTransfer(courierRepository, true)
    }

    @Provides
    fun provideViewModel(
        activity: AppCompatActivity,
        @Named(ARGUMENT_VIDEO_ID) videoId: String,
        @Named(ARGUMENT_ENABLE_PLAYER_SYNC) enablePlayerSync: Boolean,
        @Named(ARGUMENT_ARTICLE_ENTERING_FULLSCREEN) articleEnteringFullscreen: Boolean,
        mediaPlayerRepository: PlayerRepository,
        tracker: PlayerAnalyticsTracker,
        featureViewModels: Set<@JvmSuppressWildcards ViewModelLifecycle>,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        systemEventRelay: EventBus

    ): FeatureViewModel {
        // No extra parameters are sent with the load action.
        val features: Map<String, String> = emptyMap()

        // This one action is sent to the new view model and is also passed to bindSystemEvents at
        // the end.
        val action = PlayerActions.LoadContent(
            playerId = "",
            videoId = videoId,
            videoType = "",
            videoParams = features
        )
        val playerViewBinder = PlayerViewBinder()
        // With player sync on, the play-when-ready store comes from the service subcomponent.
        // Otherwise a new PlayWhenReadyStoreImpl is created for this player alone.
        val playWhenReadyStore = if(enablePlayerSync){
            serviceSubcomponent.playWhenReadyStore()
        } else {
            PlayWhenReadyStoreImpl()
        }
        // Wraps the chosen store together with the cast creator, so the play-when-ready state also
        // takes casting into account.
        val playWhenReadyService = ChromecastPlayWhenReadyStore(playWhenReadyStore, castSubcomponent.castCreator)

        // The tracker fills two constructor parameters, and shouldUpdatePosition is false.
        val mediaPlayerViewModel =
            MediaPlayerFeatureViewModel(
                mediaPlayerRepository,
                playerViewBinder,
                tracker,
                tracker,
                shouldUpdatePosition = false,
                playWhenReadyService = playWhenReadyService,
            )

        // The same PlayerViewBinder instance is shared with the media view model. The initial
        // state fills its parent only when the article is entering fullscreen.
        val viewModel = PlayerViewModelImpl(
            playerViewBinder,
            mediaPlayerViewModel,
            featureViewModels,
            PlayerViewState(
                PlayerState(
                    matchParent = articleEnteringFullscreen
                )
            )
        )

        // The load is sent before the view model is registered with the activity's store, so the
        // fresh instance already has content requested.
        viewModel.sendEvent(action)

        // The factory returns the instance built above instead of constructing a new one.
        val fragmentViewModelFactory = ViewModelFactoryBuilder()
            .addProvider(PlayerViewModelImpl::class.java) { viewModel }
            .build()

        // If the activity's ViewModelStore already holds a PlayerViewModelImpl, ViewModelProvider
        // returns that existing instance. In that case the view model built above, along with its
        // LoadContent, is not used.
        val componentPlayer =
            ViewModelProvider(activity, fragmentViewModelFactory).get(PlayerViewModelImpl::class.java)

        // Only features that implement LifecycleObserver are attached, and they follow the
        // activity's lifecycle rather than a fragment's.
        componentPlayer.features.filterIsInstance<LifecycleObserver>()
            .forEach {
                activity.lifecycle.addObserver(it)
            }
        // Binds system events from the EventBus to the returned view model, using the same
        // LoadContent action.
        componentPlayer.bindSystemEvents(systemEventRelay, action)
        return componentPlayer
    }

    @Provides
    fun provideComposePlayerTracker(
        courier: EventChainNode,
        mediaPlayerBuilderContext: MediaPlayerBuilderContext,
        featureContextBuilder: FeatureContext.Builder,
        courierRepository: CourierRepository
    ): PlayerAnalyticsTracker {
        // Chain feature, story and player contexts onto the courier
        val featureBuilderContext = BuilderContextNode(courier) { featureContextBuilder.build() }
        // Contexts are chained onto the courier in this order: feature context, then story
        // context, then player context, with each node wrapping the previous one.
        val mediaInfoContext = BuilderContextNode(featureBuilderContext) { MediaStoryContext("", "") }
        // Marks the player context as fullscreen with the IN_FOCUS card style as its origin. It is
        // written back so later reads see these values.
        val originalContext = mediaPlayerBuilderContext.getPlayerContext().copy(orientation = "FULLSCREEN", origin = CardStyle.IN_FOCUS.stringValue)
        mediaPlayerBuilderContext.setPlayerContext(originalContext)
        // The lambda reads the player context each time it runs instead of capturing it now, so
        // later changes to the context are picked up.
        courierRepository.setCourier(BuilderContextNode(mediaInfoContext) { mediaPlayerBuilderContext.getPlayerContext() }, mediaPlayerBuilderContext)

        // The tracker is created as not inline, matching the fullscreen orientation set above.
        return PlayerAnalyticsTracker(
            courierRepository,
            featureContextBuilder,
            mediaPlayerBuilderContext,
            isInline = false
        )
    }

    /**
     * The telemetry kill switch, which the player graph's MParticle session tracker reads.
     */
    @Provides
    fun provideTelxKillSwitch(telemetrySubcomponent: TelemetrySubcomponent): Single<Boolean> =
        telemetrySubcomponent.sessionStore.getTelxKillSwitch()
}

/*
 * Wires the extended player's MVI screen. It supplies the initial and reconnect intents, the
 * side-effect handler, and several Observable<PlayerIntent> sources that Dagger gathers into one
 * set through @IntoSet. Those sources turn video presentation events, extended-player relay
 * events, player complete and skip events, activity results from the event bus, and
 * picture-in-picture changes into PlayerIntent values. Helper methods assemble the media player's
 * view model, repository, courier, component and PlayerDependencies from the app's subcomponents,
 * and several of them share inputs such as the cast creator and the progress cache. The launch
 * video id flows from ExtendedPlayerArguments into the initial intent and, unchanged, into the
 * reconnect intent.
 */
package com.evtetec.abcnews.extendedplayer.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerControlsProvider
import com.evtetec.abcnews.media.injection.MediaPlayerDependencies
import com.evtetec.abcnews.media.injection.PlayerComponent
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.media.common.progress.ProgressCache
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel
import com.evtetec.media.video.VideoActivity
import com.evtetec.media.video.injection.PlayerDependencies
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.navigation.SportNavigator
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEvent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay
import com.evtetec.abcnews.extendedplayer.routing.ExtendedPlayerSideEffectHandler
import com.evtetec.abcnews.extendedplayer.viewmodel.AutoAdvanceAction.SKIP_NEXT
import com.evtetec.abcnews.extendedplayer.viewmodel.AutoAdvanceAction.VIDEO_COMPLETED
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.OpenBrowser
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.PipMode
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.PlayNextVideo
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.PlayVideo
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.Share
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.UpdatePlaylist
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.UpdateSchedule
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.VideoEnterPresentationMode
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.VideoExitPresentationMode
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerViewModel
import com.evtetec.dependencyinjection.InitialAndReconnectStreamFactory
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.relay.PlayerEvent.Complete
import com.evtetec.media.common.relay.PlayerEvent.SkipNext
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.video.relay.VideoEventRelay
import com.evtetec.media.video.relay.VideoRelayEvent
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.view.LifecycleMviView
import androidx.lifecycle.ViewModelStoreOwner
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable
import javax.inject.Named

/**
 * MviModule is typed with the player's intent, view state, lifecycle view and view model. The
 * class also implements InitialAndReconnectStreamFactory, whose createStream it overrides below to
 * expose as a Dagger set element.
 */
@Module
class ExtendedPlayerModule : MviModule<PlayerIntent, ExtendedPlayerViewState, LifecycleMviView<PlayerIntent, ExtendedPlayerViewState>, PlayerViewModel>(), InitialAndReconnectStreamFactory<PlayerIntent> {

    fun provideExtraControlsProvider(): ExtendedPlayerControlsProvider = ExtendedPlayerControlsProvider()

    /**
     * ViewModelProvider returns the MediaPlayerViewModel already held in the activity's
     * ViewModelStore, if there is one. Otherwise it asks the factory, so one service view model
     * lives per activity store across configuration changes.
     */
    fun provideMediaPlayerServiceViewModel(
        fragment: VideoActivity
    ): MediaPlayerViewModel {
        // The factory only knows how to build MediaPlayerViewModel. Requesting any other class
        // through this provider would find no registered provider.
        val factory = ViewModelFactoryBuilder()
            .addProvider(MediaPlayerViewModel::class.java) {
                createMediaPlayerServiceViewModel()
            }
            .build()
        return ViewModelProvider(
            fragment,
            factory
        )[MediaPlayerViewModel::class.java]
    }

    /**
     * Combines the player component's repository, the media player service owned by the view
     * model, the cast creator and the progress cache. The same ProgressCache parameter type is
     * also handed to PlayerDependencies in provideVideoPlayer.
     */
    fun provideMediaPlayerRepository(
        mediaPlayerSubcomponent: PlayerComponent,
        mediaPlayerServiceViewModel: MediaPlayerViewModel,
        castSubcomponent: CastComponent,
        inMemoryMediaProgressRepository: ProgressCache
    ): PlayerRepositoryImpl {
        return PlayerRepositoryImpl(
            mediaPlayerSubcomponent.playerRepository,
            mediaPlayerServiceViewModel.mediaPlayerService,
            castSubcomponent.castCreator,
            inMemoryMediaProgressRepository
        )
    }

    /**
     * The node chains to the app courier. Its context lambda calls build() on the builder each
     * time the lambda runs, instead of capturing one already-built FeatureContext.
     */
    fun provideCourier(
        telemetrySubcomponent: AppSubcomponent,
        featureContextBuilder: FeatureContext.Builder
    ): EventChainNode {
        return BuilderContextNode(
            parent = telemetrySubcomponent.courier,
            builderContext = { featureContextBuilder.build() }
        )
    }

    /**
     * Most fields come straight from subcomponents. The cast creator and the courier are the same
     * kinds of values passed to provideMediaPlayerSubcomponent, so changing their source here
     * should be mirrored there.
     */
    fun provideVideoPlayer(
        courier: EventChainNode,
        telemetrySubcomponent: AppSubcomponent,
        mediaPlayerSubcomponent: PlayerComponent,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        navigatorSubcomponent: NavigationSubcomponent2,
        mediaPlayerRepository: PlayerRepositoryImpl,
        inMemoryMediaProgressRepository: ProgressCache,
        extraControlsProvider: ExtendedPlayerControlsProvider,
        paywallNavigator: SportNavigator
    ): PlayerDependencies =
        PlayerDependencies(
            courier = courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            courierRepository = mediaPlayerSubcomponent.analyticsTracker,
            telxSessions = mediaPlayerSubcomponent.sessions,
            mediaPlayerRepository = mediaPlayerRepository,
            videoRepository = serviceSubcomponent.videoRepository(),
            paywallNavigator = paywallNavigator,
            mediaPlayerBuilderContext = mediaPlayerSubcomponent.mediaPlayerBuilderContext,
            meteringRepository = serviceSubcomponent.contentRemover(),
            mediaProgressService = inMemoryMediaProgressRepository,
            browserNavigator = navigatorSubcomponent.detailNavigator(),
            extraControlsProvider = extraControlsProvider,
            castConnectionService = castSubcomponent.castCreator,
            oneIdRepository = serviceSubcomponent.oneIdRepository()
        )

    /**
     * withDependencies must be called before build(), so the player component is built with the
     * shared courier, the service endpoints, the HTTP client and the cast creator.
     */
    fun provideMediaPlayerSubcomponent(
        courier: EventChainNode,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        builder: PlayerComponent.PlayerComponentBuilder
    ): PlayerComponent = builder
        .withDependencies(
            dependencies = MediaPlayerDependencies(
                courier = courier,
                mediaService = serviceSubcomponent.mediaService(),
                shieldService = serviceSubcomponent.shieldService(),
                okHttpClient = serviceSubcomponent.okHttpClient(),
                prePlayService = serviceSubcomponent.prePlayService(),
                castConnectionService = castSubcomponent.castCreator
            )
        )
        .build()

    /**
     * Returns the builder rather than a built FeatureContext, so provideCourier can build a fresh
     * context with these three fixed values whenever its lambda runs.
     */
    fun createFeatureContextBuilder(): FeatureContext.Builder =
        FeatureContext.Builder()
            .setPageName("extendedPlayerExperience")
            .setContentType("video")
            .setMediaPlacement("featured")

    private fun createMediaPlayerServiceViewModel(): MediaPlayerViewModel =
        MediaPlayerViewModel()

    /**
     * The side-effect handler gets the share launcher and the detail navigator from the navigation
     * subcomponent.
     */
    @Provides
    fun createRouting(
            navigatorSubcomponent: NavigationSubcomponent2,
            shareHelper: ShareLauncher): SideEffectHandler {
        return ExtendedPlayerSideEffectHandler(shareHelper, navigatorSubcomponent.detailNavigator())
    }

    /**
     * The when is used as the lambda's result, so it must cover every VideoRelayEvent subtype.
     * Adding a subtype means adding a branch here.
     */
    @Provides
    @IntoSet
    fun videoEventIntents(videoEventRelay: VideoEventRelay): Observable<PlayerIntent> =
            videoEventRelay.events.map {
                when (it) {
                    is VideoRelayEvent.EnterPresentationMode -> VideoEnterPresentationMode(it.playerId)
                    is VideoRelayEvent.ExitPresentationMode -> VideoExitPresentationMode(it.playerId)
                }
            }

    /**
     * SkipNext and Completed are matched by equality, not type. Both become PlayNextVideo and
     * differ only in the AutoAdvanceAction they carry, while ContentChange becomes PlayVideo with
     * its media id.
     */
    @Provides
    @IntoSet
    fun epeEventIntents(epeEventRelay: ExtendedPlayerEventRelay): Observable<PlayerIntent> =
            epeEventRelay.events.map {
                when (it) {
                    is ExtendedPlayerEvent.UpdatePlaylist -> UpdatePlaylist(it.videoIds)
                    ExtendedPlayerEvent.SkipNext -> PlayNextVideo(SKIP_NEXT)
                    ExtendedPlayerEvent.Completed -> PlayNextVideo(VIDEO_COMPLETED)
                    is ExtendedPlayerEvent.OpenBrowser -> OpenBrowser(it.url)
                    is ExtendedPlayerEvent.UpdateSchedule -> UpdateSchedule(it.airingId)
                    is ExtendedPlayerEvent.ContentChange -> PlayVideo(it.mediaId)
                    is ExtendedPlayerEvent.Share -> Share(it.videoId, it.title, it.url)
                }
            }

    /**
     * The reconnect intent is the very PlayerIntent bound as INITIAL_INTENT, so it carries the
     * launch video id, not a video switched to later through PlayVideo.
     */
    @Provides
    @Named(RECONNECT_INTENT)
    fun provideInitialIntent(@Named(INITIAL_INTENT) initialIntent: PlayerIntent): PlayerIntent {
        return initialIntent
    }

    /**
     * The video id here is ExtendedPlayerArguments.layoutId, which is the intent extra or, failing
     * that, the cast content id.
     */
    @Provides
    @Named(INITIAL_INTENT)
    fun videoIdIntent(@Named(ARGUMENT_VIDEO_ID) videoId: String): PlayerIntent = PlayerIntent.Initialize(videoId)

    /**
     * The launching video starts the stream; the same intent re-initializes a kept view model.
     */
    @Provides
    @IntoSet
    override fun createStream(
        viewModelStoreOwner: ViewModelStoreOwner,
        @Named(INITIAL_INTENT) initialIntent: PlayerIntent,
        @Named(RECONNECT_INTENT) reconnectIntent: PlayerIntent
    ): Observable<PlayerIntent> = super.createStream(viewModelStoreOwner, initialIntent, reconnectIntent)

    // A completed video only advances the playlist while not casting.
    @Provides
    @IntoSet
    fun castEventIntents(
        mediaPlayerEventRelay: PlayerEventRelay,
        castSubcomponent: CastComponent
    ): Observable<PlayerIntent> =
        mediaPlayerEventRelay
            .observeEvents()
            .filter { it is Complete && !castSubcomponent.castCreator.isConnected() }
            .map {
                // Logs every completion that passes the filter at warning level before it is
                // turned into an intent. The cast check runs at the moment each event arrives.
                LogRegistry.warningSink.log("ExtendedPlayerMviIntent $it, play next video")
                PlayNextVideo(VIDEO_COMPLETED)
            }

    /**
     * Only SkipNext events pass. Each becomes PlayNextVideo(SKIP_NEXT), the same intent the
     * extended-player relay produces for its own SkipNext event.
     */
    @Provides
    @IntoSet
    fun playbackEndedIntents(
        mediaPlayerEventRelay: PlayerEventRelay
    ): Observable<PlayerIntent> =
        mediaPlayerEventRelay
            .observeEvents()
            .filter { it is SkipNext }
            .map {
                LogRegistry.warningSink.log("ExtendedPlayerMviIntent $it, play next video")
                PlayNextVideo(SKIP_NEXT)
            }

    /**
     * A result with no ARGUMENT_VIDEO_ID extra becomes an empty string and is filtered out, so it
     * never emits. Any non-empty value plays that video.
     */
    @Provides
    @IntoSet
    fun intentVideoIdIntents(
        relay: EventBus
    ): Observable<PlayerIntent> =
        relay
            .ofType(ActivityResultEvent::class.java)
            .map { it.intent }
            .map { it.getStringExtra("ARGUMENT_VIDEO_ID").orEmpty() }
            .filter { it.isNotEmpty() }
            .map { PlayVideo(it) }

    /**
     * A BehaviorSubject replays its latest value to each new subscriber, so the current
     * picture-in-picture state arrives as soon as the stream is subscribed. Each value maps
     * one-to-one to a PipMode intent.
     */
    @Provides
    @IntoSet
    fun pictureInPictureIntents(
        pictureInPictureSubject: io.reactivex.subjects.BehaviorSubject<PictureInPictureModeChanged>
    ): Observable<PlayerIntent> =
        pictureInPictureSubject.flatMap {
            Observable.just(PipMode(it.pipState, it.mediaId))
        }
}

/**
 * Qualifier names that keep the initial and reconnect PlayerIntent bindings apart.
 */
const val INITIAL_INTENT = "extendedPlayerInitialIntent"
const val RECONNECT_INTENT = "extendedPlayerReconnectIntent"

/**
 * Qualifiers of the screen arguments ExtendedPlayerArguments provides.
 */
const val ARGUMENT_VIDEO_ID = "extendedPlayerVideoId"
/**
 * These strings only name Dagger bindings. ExtendedPlayerArguments reads the intent extras under
 * literal keys such as "ARGUMENT_PLAYLIST_ID", not under these values.
 */
const val ARGUMENT_PLAYLIST_ID = "extendedPlayerPlaylistId"
const val ARGUMENT_START_TYPE = "extendedPlayerStartType"
const val ARGUMENT_CONTAINER_ID = "extendedPlayerContainerId"
const val ARGUMENT_CONTAINER_BYLINE = "extendedPlayerContainerByline"
const val ARGUMENT_ENABLE_PLAYER_SYNC = "extendedPlayerEnablePlayerSync"
const val ARGUMENT_ARTICLE_ENTERING_FULLSCREEN = "extendedPlayerArticleEnteringFullscreen"

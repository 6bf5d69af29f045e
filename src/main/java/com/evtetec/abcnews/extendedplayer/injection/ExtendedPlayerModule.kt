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
import com.evtetec.navigation.unsupported.UnsupportedStateHandler

/**
 * Provides the media player graph for the extended player screen.
 */
class ExtendedPlayerModule {

    fun provideExtraControlsProvider(): ExtendedPlayerControlsProvider = ExtendedPlayerControlsProvider()

    /**
     * The provider is scoped to the activity's ViewModel store. If the store already holds a
     * MediaPlayerViewModel, for example after a configuration change, that instance is returned.
     * The factory lambda runs only when none exists yet.
     */
    fun provideMediaPlayerServiceViewModel(
        fragment: VideoActivity
    ): MediaPlayerViewModel {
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
     * Combines the player component's repository, the player service held by the activity-scoped
     * view model, the cast creator and the progress cache.
     */
    fun provideMediaPlayerRepository(
        mediaPlayerSubcomponent: PlayerComponent,
        mediaPlayerServiceViewModel: MediaPlayerViewModel,
        castSubcomponent: CastComponent,
        inMemoryMediaProgressRepository: ProgressCache
    ): PlayerRepositoryImpl {
        return PlayerRepositoryImpl(
            mediaPlayerSubcomponent.playerRepository,
            mediaPlayerServiceViewModel.playerService,
            castSubcomponent.castCreator,
            inMemoryMediaProgressRepository
        )
    }

    /**
     * Child courier node under the app courier. builderContext is a lambda, so
     * featureContextBuilder.build() runs when the node asks for context, not when this method is
     * called.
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
     * Assembles the video player's dependencies. The cast creator also serves as the controls
     * creator service, and the view model provider serves as the view model factory.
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
        extraControlsProvider: ExtendedPlayerControlsProvider
    ): PlayerDependencies =
        PlayerDependencies(
            courier = courier,
            viewModelFactory = telemetrySubcomponent.viewModelProvider,
            analyticsTracker = mediaPlayerSubcomponent.analyticsTracker,
            errorHandler = mediaPlayerSubcomponent.sessions,
            playerRepository = mediaPlayerRepository,
            stringHelper = serviceSubcomponent.stringHelper,
            unsupportedStateHandler = UnsupportedStateHandler(),
            requestBuilderContext = mediaPlayerSubcomponent.mediaPlayerBuilderContext,
            networkSchedulers = serviceSubcomponent.networkSchedulers,
            progressCache = inMemoryMediaProgressRepository,
            deepLinkRouterFactory = navigatorSubcomponent.deepLinkRouterFactory,
            controlsProvider = extraControlsProvider,
            playerControlsCreatorService = castSubcomponent.castCreator,
            analyticsProvider = serviceSubcomponent.oneIdRepository
        )

    /**
     * Builds the player component from the courier and the service configuration, feature and
     * preference sources.
     */
    fun provideMediaPlayerSubcomponent(
        courier: EventChainNode,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastComponent,
        builder: PlayerComponent.Builder
    ): PlayerComponent = builder
        .withDependencies(
            dependencies = MediaPlayerDependencies(
                courier = courier,
                configurationProvider = serviceSubcomponent.configurationProvider,
                featureProvider = serviceSubcomponent.featureProvider,
                featureFlags = serviceSubcomponent.featureFlags,
                userPreferences = serviceSubcomponent.userPreferences,
                sharedPreferences = castSubcomponent.castCreator
            )
        )
        .build()

    /**
     * Fixed context values attached to events from this screen: page "extendedPlayerExperience",
     * content type "video", placement "featured".
     */
    fun createFeatureContextBuilder(): FeatureContext.Builder =
        FeatureContext.Builder()
            .setPageName("extendedPlayerExperience")
            .setContentType("video")
            .setMediaPlacement("featured")

    /**
     * Returns a new instance on every call. It is reached only through the ViewModelProvider
     * factory, so an activity's store holds at most one.
     */
    private fun createMediaPlayerServiceViewModel(): MediaPlayerViewModel =
        MediaPlayerViewModel()
}

/*
 * Factory methods that put together the fullscreen video player's PlayerDependencies from a
 * VideoActivity and the app's service, telemetry, cast and navigation graphs. A FeatureContext
 * builder feeds a courier, and service values feed a MediaPlayerSubcomponent. That subcomponent
 * and a MediaSessionCompat make a MediaSessionPlayerFactory. The factory and the activity's
 * MediaPlayerViewModel then make the PlayerRepositoryImpl, which goes into PlayerDependencies
 * together with the subcomponent's tracker, sessions and player context.
 */
package com.evtetec.abcnews.media.injection

import android.app.Application
import android.support.v4.media.session.MediaSessionCompat
import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.injection.CastSubcomponent
import com.evtetec.abcnews.application.injection.FragmentNavigationModule
import com.evtetec.abcnews.application.injection.NavigationSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel
import com.evtetec.media.player.mediasession.MediaSessionPlayerFactory
import com.evtetec.media.video.VideoActivity
import com.evtetec.media.video.injection.PlayerDependencies
import com.evtetec.model.core.FeatureContext
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.navigation.unsupported.UnsupportedStateHandler

class FullscreenVideoPlayerModule {

    /**
     * unsupportedStateHandler is a new UnsupportedStateHandler on each call; every other field
     * comes from the arguments or from the graphs passed in.
     */
    fun provideFullscreenVideoInjection(
        courier: EventChainNode,
        telemetrySubcomponent: TelemetrySubcomponent,
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastSubcomponent,
        navigatorSubcomponent: NavigationSubcomponent,
        mediaPlayerRepository: PlayerRepositoryImpl
    ): PlayerDependencies {
        return PlayerDependencies(
            courier = courier,
            viewModelProvider = telemetrySubcomponent.viewModelProvider,
            playerTracker = mediaPlayerSubcomponent.analyticsTracker,
            sessions = mediaPlayerSubcomponent.sessions,
            repository = mediaPlayerRepository,
            viewService = serviceSubcomponent.viewService(),
            unsupportedStateHandler = UnsupportedStateHandler(),
            playerContext = mediaPlayerSubcomponent.mediaPlayerBuilderContext,
            playerService = serviceSubcomponent.playerService(),
            navigator = navigatorSubcomponent.navigator(),
            castCreator = castSubcomponent.castCreator,
            localServerLogHandler = serviceSubcomponent.localServerLogHandler()
        )
    }

    /**
     * A FragmentNavigationModule is built around the given activity, so each activity gets its own
     * NavigationSubcomponent and navigator.
     */
    fun createNavigatorSubcomponent(
        builder: NavigationSubcomponent.Builder,
        fragment: VideoActivity
    ): NavigationSubcomponent {
        return builder.setModule(FragmentNavigationModule(fragment)).build()
    }

    /**
     * The player service is read from the view model, so it is the instance stored in the
     * activity's ViewModelStore and lives as long as that view model.
     */
    fun provideMediaPlayerRepository(
        mediaPlayerFactory: MediaSessionPlayerFactory,
        mediaPlayerServiceViewModel: MediaPlayerViewModel
    ): PlayerRepositoryImpl {
        return PlayerRepositoryImpl(
            factory = mediaPlayerFactory,
            playerService = mediaPlayerServiceViewModel.playerService
        )
    }

    /**
     * ViewModelProvider calls the factory's lambda only when the activity's ViewModelStore has no
     * MediaPlayerViewModel yet. Later calls with the same activity return the stored instance
     * instead of a new one.
     */
    fun provideMediaPlayerServiceViewModel(fragment: VideoActivity): MediaPlayerViewModel {
        return ViewModelFactoryBuilder()
            .addProvider(MediaPlayerViewModel::class.java) { MediaPlayerViewModel() }
            .build().let { factory ->
                ViewModelProvider(fragment, factory)
                    .get(MediaPlayerViewModel::class.java)
            }
    }

    /**
     * The courier argument is used as MediaPlayerDependencies.courier, where MediaPlayerModule
     * uses telemetry's root courier. castConnectionService stays null.
     */
    fun createMediaPlayerSubcomponent(
        serviceSubcomponent: ServiceSubcomponent,
        builder: MediaPlayerSubcomponent.Builder,
        courier: EventChainNode
    ): MediaPlayerSubcomponent {
        return builder
            .withDependencies(
                MediaPlayerDependencies(
                    courier = courier,
                    mediaService = serviceSubcomponent.mediaService(),
                    shieldService = serviceSubcomponent.shieldService(),
                    okHttpClient = serviceSubcomponent.okHttpClient(),
                    prePlayService = serviceSubcomponent.prePlayService()
                )
            )
            .build()
    }

    fun provideMediaSessionCompat(application: Application): MediaSessionCompat {
        // Each call creates a new MediaSessionCompat with this tag. provideMediaSessionManager
        // passes it to the player factory.
        return MediaSessionCompat(application, "FullscreenVideoPlayerFragmentMediaSession")
    }

    /**
     * Joins the subcomponent's playerRepository with the media session into the factory that
     * provideMediaPlayerRepository wraps.
     */
    fun provideMediaSessionManager(
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        mediaSession: MediaSessionCompat
    ): MediaSessionPlayerFactory {
        return MediaSessionPlayerFactory(
            repository = mediaPlayerSubcomponent.playerRepository,
            mediaSession = mediaSession
        )
    }

    /**
     * Sets the page name, content type and media placement in advance. build() is called later,
     * inside provideFullscreenCourier's lambda.
     */
    fun provideFeatureContextBuilder(): FeatureContext.Builder {
        return FeatureContext.Builder()
            .setPageName("article")
            .setContentType("video")
            .setMediaPlacement("featured")
    }

    fun provideFullscreenCourier(
        telemetrySubcomponent: TelemetrySubcomponent,
        featureContextBuilder: FeatureContext.Builder
    ): EventChainNode {
        // build() runs inside the lambda, not when the node is created. Each time
        // BuilderContextNode calls the lambda, a FeatureContext is made from the builder's state
        // at that moment.
        return BuilderContextNode(telemetrySubcomponent.courier) {
            featureContextBuilder.build()
        }
    }

}

/*
 * Builds the fullscreen video player's PlayerDependencies the same way as
 * FullscreenVideoPlayerModule, plus a ProgressCache. That cache goes both to PlayerRepositoryImpl
 * and to PlayerDependencies as the in-memory progress repository. A MediaPlayerSubcomponent and a
 * MediaSessionCompat make a MediaSessionPlayerFactory. That factory, the activity's
 * MediaPlayerViewModel and the cache make the repository. No courier or FeatureContext is built
 * here, so the courier comes in as an argument.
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
import com.evtetec.courier.EventChainNode
import com.evtetec.media.common.progress.ProgressCache
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl
import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel
import com.evtetec.media.player.mediasession.MediaSessionPlayerFactory
import com.evtetec.media.video.VideoActivity
import com.evtetec.media.video.injection.PlayerDependencies
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.navigation.unsupported.UnsupportedStateHandler

class FullscreenVideoProgressModule {

    /**
     * This ProgressCache and the one given to provideMediaPlayerRepository are separate arguments.
     * The repository and the player dependencies share progress only when the caller passes the
     * same instance to both.
     */
    fun provideFullscreenVideoInjection(
        courier: EventChainNode,
        telemetrySubcomponent: TelemetrySubcomponent,
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastSubcomponent,
        navigatorSubcomponent: NavigationSubcomponent,
        mediaPlayerRepository: PlayerRepositoryImpl,
        inMemoryMediaProgressRepository: ProgressCache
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
            inMemoryMediaProgressRepository = inMemoryMediaProgressRepository,
            navigator = navigatorSubcomponent.navigator(),
            castCreator = castSubcomponent.castCreator,
            localServerLogHandler = serviceSubcomponent.localServerLogHandler()
        )
    }

    /**
     * Each VideoActivity gets its own NavigationSubcomponent through a FragmentNavigationModule
     * that wraps it.
     */
    fun createNavigatorSubcomponent(
        builder: NavigationSubcomponent.Builder,
        fragment: VideoActivity
    ): NavigationSubcomponent {
        return builder.setModule(FragmentNavigationModule(fragment)).build()
    }

    /**
     * Builds the same repository as the player module's version, and also passes the cache as
     * inMemoryProgressRepository.
     */
    fun provideMediaPlayerRepository(
        mediaPlayerFactory: MediaSessionPlayerFactory,
        mediaPlayerServiceViewModel: MediaPlayerViewModel,
        inMemoryMediaProgressRepository: ProgressCache
    ): PlayerRepositoryImpl {
        return PlayerRepositoryImpl(
            factory = mediaPlayerFactory,
            playerService = mediaPlayerServiceViewModel.playerService,
            inMemoryProgressRepository = inMemoryMediaProgressRepository
        )
    }

    /**
     * The lambda runs only when the activity's ViewModelStore has no MediaPlayerViewModel yet;
     * otherwise the stored instance is returned.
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
     * The parameter order is different from FullscreenVideoPlayerModule's version, but the built
     * dependencies are the same, and castConnectionService stays null.
     */
    fun createMediaPlayerSubcomponent(
        courier: EventChainNode,
        serviceSubcomponent: ServiceSubcomponent,
        builder: MediaPlayerSubcomponent.Builder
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
        // Uses the same session tag as FullscreenVideoPlayerModule, so sessions from either module
        // have the same name.
        return MediaSessionCompat(application, "FullscreenVideoPlayerFragmentMediaSession")
    }

    /**
     * Combines the subcomponent's playerRepository and the session into the factory that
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

}

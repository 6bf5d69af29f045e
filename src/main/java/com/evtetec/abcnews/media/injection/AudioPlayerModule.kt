/*
 * Dagger module for the audio player that declares AudioPlayerSubcomponent and PlayerComponent as
 * child graphs and builds both from their builders. A PlayerComponent is built from service and
 * telemetry dependencies, and its playerRepository is wrapped in AudioPlayerDependencies to build
 * the audio subcomponent. The audio subcomponent's media session controller is then combined with
 * telemetry, service values and a named MediaPlayerManager into the FullscreenDependencies used by
 * the audio fullscreen screen.
 */
package com.evtetec.abcnews.media.injection

import android.app.Application
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.media.audio.fullscreen.injection.FullscreenDependencies
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Named

@Module(subcomponents = [AudioPlayerSubcomponent::class, PlayerComponent::class])
class AudioPlayerModule {

    /**
     * This method needs a PlayerComponent, so Dagger first runs createMediaPlayerSubcomponent
     * below. Neither method is scoped, so each request builds a new PlayerComponent and a new
     * AudioPlayerSubcomponent.
     */
    @Provides
    fun createAudioPlayerSubcomponent(
        builder: AudioPlayerSubcomponent.Builder,
        mediaPlayerSubcomponent: PlayerComponent
    ): AudioPlayerSubcomponent {
        return builder
            .withDependencies(
                AudioPlayerDependencies(mediaPlayerSubcomponent.playerRepository)
            )
            .build()
    }

    /**
     * The AUDIO_PLAYER_CONTEXT qualifier means this manager reaches only injection sites that ask
     * for that name, such as provideAudioFullscreenInjection.
     */
    @Provides
    @Named(AUDIO_PLAYER_CONTEXT)
    fun provideTelxMediaClient(application: Application): MediaPlayerManager {
        return MediaPlayerManager(application, "1.4.0")
    }

    @Provides
    fun provideAudioFullscreenInjection(
        telemetrySubcomponent: TelemetrySubcomponent,
        audioPlayerSubcomponent: AudioPlayerSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        @Named(AUDIO_PLAYER_CONTEXT) mediaPlayerBuilderContext: MediaPlayerManager
    ): FullscreenDependencies {
        // Telemetry's viewModelProvider fills breadCrumber, and the audio subcomponent's media
        // session controller fills mediaPlayerRepository; the other fields come straight from the
        // telemetry and service graphs.
        return FullscreenDependencies(
            courier = telemetrySubcomponent.courier,
            breadCrumber = telemetrySubcomponent.viewModelProvider,
            mediaPlayerRepository = audioPlayerSubcomponent.getMediaSessionController(),
            mediaRepository = serviceSubcomponent.mediaRepository(),
            mediaProgressService = serviceSubcomponent.progressSource(),
            mediaPlayerBuilderContext = mediaPlayerBuilderContext
        )
    }

    /**
     * The telemetry kill switch, which the player component's MParticle session tracker reads.
     */
    @Provides
    fun provideTelxKillSwitch(telemetrySubcomponent: TelemetrySubcomponent): Single<Boolean> =
        telemetrySubcomponent.sessionStore.getTelxKillSwitch()

    @Provides
    fun createMediaPlayerSubcomponent(
        serviceSubcomponent: ServiceSubcomponent,
        builder: PlayerComponent.PlayerComponentBuilder,
        telemetrySubcomponent: TelemetrySubcomponent
    ): PlayerComponent {
        // castConnectionService is not passed, so it keeps its null default.
        return builder
            .withDependencies(
                MediaPlayerDependencies(
                    courier = telemetrySubcomponent.courier,
                    mediaService = serviceSubcomponent.mediaService(),
                    shieldService = serviceSubcomponent.shieldService(),
                    okHttpClient = serviceSubcomponent.okHttpClient(),
                    prePlayService = serviceSubcomponent.prePlayService()
                )
            )
            .build()
    }

}

/**
 * The player context handed to the audio screen in [FullscreenDependencies]; the screen's component
 * and the player component each provide theirs under the plain type.
 */
const val AUDIO_PLAYER_CONTEXT = "audioPlayerContext"

package com.evtetec.abcnews.media.injection

import android.app.Application
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.media.audio.fullscreen.injection.FullscreenDependencies

class AudioPlayerModule {

    /**
     * The audio subcomponent reuses the media player subcomponent's repository instead of creating
     * its own.
     */
    fun createAudioPlayerSubcomponent(
        builder: AudioPlayerSubcomponent.Builder,
        mediaPlayerSubcomponent: MediaPlayerSubcomponent
    ): AudioPlayerSubcomponent {
        return builder
            .withDependencies(
                AudioPlayerDependencies(mediaPlayerSubcomponent.playerRepository)
            )
            .build()
    }

    /**
     * Each call builds a MediaPlayerManager bound to the application context, not to an activity.
     */
    fun provideTelxMediaClient(application: Application): MediaPlayerManager {
        return MediaPlayerManager(application, "1.4.0")
    }

    /**
     * The MediaPlayerManager parameter named mediaPlayerBuilderContext becomes playerContext. The
     * courier is the telemetry root, with no page context added, and audioService is used as the
     * media service.
     */
    fun provideAudioFullscreenInjection(
        telemetrySubcomponent: TelemetrySubcomponent,
        audioPlayerSubcomponent: AudioPlayerSubcomponent,
        serviceSubcomponent: ServiceSubcomponent,
        mediaPlayerBuilderContext: MediaPlayerManager
    ): FullscreenDependencies {
        return FullscreenDependencies(
            courier = telemetrySubcomponent.courier,
            viewModelProvider = telemetrySubcomponent.viewModelProvider,
            mediaSessionLoader = audioPlayerSubcomponent.getMediaSessionController(),
            mediaModel = serviceSubcomponent.mediaRepository(),
            mediaService = serviceSubcomponent.audioService(),
            playerContext = mediaPlayerBuilderContext
        )
    }

    /**
     * Same as in MediaPlayerModule: the telemetry root courier and a null cast state.
     */
    fun createMediaPlayerSubcomponent(
        serviceSubcomponent: ServiceSubcomponent,
        builder: MediaPlayerSubcomponent.Builder,
        telemetrySubcomponent: TelemetrySubcomponent
    ): MediaPlayerSubcomponent {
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

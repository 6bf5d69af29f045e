package com.evtetec.abcnews.media.injection

import android.app.Application
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.abcnews.media.CourierSessionManager
import com.evtetec.abcnews.media.MediaSessionPendingIntentFactory
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.mediasession.ContentIntentProvider
import com.evtetec.media.player.mediasession.PlaybackCallback
import com.evtetec.model.core.FeatureContext
import com.evtetec.model.media.MediaRepository

class MediaPlayerModule {

    fun provideMediaSessionCallback(application: Application): ContentIntentProvider {
        return MediaSessionPendingIntentFactory(application)
    }

    /**
     * The player context is passed as a lambda, so it is not read while this node is built.
     */
    fun provideMediaPlayerCourier(
        parent: EventChainNode,
        mediaPlayerSubcomponent: MediaPlayerSubcomponent
    ): EventChainNode {
        return BuilderContextNode(parent) {
            mediaPlayerSubcomponent.mediaPlayerBuilderContext.playerContext
        }
    }

    /**
     * Tags audio events with the page name "audio" only; no content type or placement is set.
     */
    fun createAudioFeatureContextBuilder(): FeatureContext.Builder {
        return FeatureContext.Builder().setPageName("audio")
    }

    /**
     * build() is deferred to the lambda rather than called here.
     */
    fun provideAudioCourier(
        telemetrySubcomponent: TelemetrySubcomponent,
        featureContextBuilder: FeatureContext.Builder
    ): EventChainNode {
        return BuilderContextNode(telemetrySubcomponent.courier) {
            featureContextBuilder.build()
        }
    }

    fun provideMediaSession(
        mediaPlayerSubcomponent: MediaPlayerSubcomponent,
        courier: EventChainNode
    ): PlaybackCallback {
        // Tracker, sessions and builder context all come from the one subcomponent passed in.
        return CourierSessionManager(
            tracker = mediaPlayerSubcomponent.analyticsTracker,
            store = mediaPlayerSubcomponent.sessions,
            courier = courier,
            mediaPlayerBuilderContext = mediaPlayerSubcomponent.mediaPlayerBuilderContext
        )
    }

    fun provideMediaPlayerRepository(
        mediaPlayerSubcomponent: MediaPlayerSubcomponent
    ): MediaPlayerFactory {
        return mediaPlayerSubcomponent.playerRepository
    }

    /**
     * The courier here is the telemetry root, not the node from provideMediaPlayerCourier.
     * castConnectionService is not passed, so it stays null.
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

    fun provideMediaModel(serviceSubcomponent: ServiceSubcomponent): MediaRepository {
        return serviceSubcomponent.mediaRepository()
    }
}

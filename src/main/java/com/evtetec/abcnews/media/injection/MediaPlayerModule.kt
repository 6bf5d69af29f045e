/*
 * Dagger module that declares PlayerComponent as a child graph and builds it from service and
 * telemetry values. Couriers are layered in two steps: telemetry's root is wrapped with an "audio"
 * page context, and that courier is wrapped again with the player context read from the
 * PlayerComponent. The inner courier and the component's tracker, sessions and builder context
 * form the CourierSessionManager returned as the PlaybackCallback, and the component's
 * playerRepository is exposed as the MediaPlayerFactory.
 */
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

import dagger.Module
import io.reactivex.Single
import dagger.Provides
import dagger.Reusable
import javax.inject.Named

@Module(subcomponents = [PlayerComponent::class])
class MediaPlayerModule {

    /**
     * Binds ContentIntentProvider to a MediaSessionPendingIntentFactory built from the
     * application.
     */
    @Provides
    fun provideMediaSessionCallback(application: Application): ContentIntentProvider {
        return MediaSessionPendingIntentFactory(application)
    }

    /**
     * Depends on the audio courier as its parent and on the PlayerComponent, so a request for it
     * also resolves both of those.
     */
    @Provides
    @Named(MEDIA_SESSION_COURIER)
    fun provideMediaPlayerCourier(
        @Named(MEDIA_AUDIO_COURIER) parent: EventChainNode,
        mediaPlayerSubcomponent: PlayerComponent
    ): EventChainNode {
        // getPlayerContext() runs inside the lambda, so the context added is the one the builder
        // context holds when the node calls the lambda, not when this courier is created.
        return BuilderContextNode(parent) {
            mediaPlayerSubcomponent.mediaPlayerBuilderContext.getPlayerContext()
        }
    }

    /**
     * This method is unscoped, so each provideAudioCourier request gets a new builder with only
     * the page name "audio" set.
     */
    @Provides
    fun createAudioFeatureContextBuilder(): FeatureContext.Builder {
        return FeatureContext.Builder().setPageName("audio")
    }

    @Provides
    @Named(MEDIA_AUDIO_COURIER)
    fun provideAudioCourier(
        telemetrySubcomponent: TelemetrySubcomponent,
        featureContextBuilder: FeatureContext.Builder
    ): EventChainNode {
        return BuilderContextNode(telemetrySubcomponent.courier) {
            featureContextBuilder.build()
        }
    }

    /**
     * The PlayerComponent supplies the tracker, sessions and builder context, and the courier is
     * the session courier built above.
     */
    @Provides
    fun provideMediaSession(
        mediaPlayerSubcomponent: PlayerComponent,
        @Named(MEDIA_SESSION_COURIER) courier: EventChainNode
    ): PlaybackCallback {
        return CourierSessionManager(
            courierRepository = mediaPlayerSubcomponent.analyticsTracker,
            telxSessions = mediaPlayerSubcomponent.sessions,
            courier = courier,
            mediaPlayerBuilderContext = mediaPlayerSubcomponent.mediaPlayerBuilderContext
        )
    }

    /**
     * The telemetry kill switch, which the player component's MParticle session tracker reads.
     */
    @Provides
    fun provideTelxKillSwitch(telemetrySubcomponent: TelemetrySubcomponent): Single<Boolean> =
        telemetrySubcomponent.sessionStore.getTelxKillSwitch()

    /**
     * Makes the PlayerComponent's repository available as MediaPlayerFactory to injection sites
     * outside that component.
     */
    @Provides
    fun provideMediaPlayerRepository(
        mediaPlayerSubcomponent: PlayerComponent
    ): MediaPlayerFactory {
        return mediaPlayerSubcomponent.playerRepository
    }

    @Provides
    @Reusable
    fun createMediaPlayerSubcomponent(
        serviceSubcomponent: ServiceSubcomponent,
        builder: PlayerComponent.PlayerComponentBuilder,
        telemetrySubcomponent: TelemetrySubcomponent
    ): PlayerComponent {
        // castConnectionService is left at its null default, as in AudioPlayerModule.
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

    @Provides
    fun provideMediaModel(serviceSubcomponent: ServiceSubcomponent): MediaRepository {
        // Passes on the service graph's MediaRepository unchanged.
        return serviceSubcomponent.mediaRepository()
    }
}

/**
 * The background player's couriers: the telemetry root with the "audio" page context, and that one
 * with the playing item's context, which the media session's analytics report through.
 */
const val MEDIA_AUDIO_COURIER = "mediaAudioCourier"
const val MEDIA_SESSION_COURIER = "mediaSessionCourier"

/** The player component's own repository, which the service's graph hands on unqualified. */
const val PLAYER_REPOSITORY = "playerRepository"

package com.evtetec.media.audio.fullscreen.injection

import android.os.Bundle
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.extensions.toStringMap
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.audio.fullscreen.router.SideEffectRouter
import com.evtetec.media.audio.fullscreen.view.FullscreenAudioView
import com.evtetec.media.audio.fullscreen.view.PlayerIntent
import com.evtetec.media.audio.fullscreen.view.viewActions
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioViewModel
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioPlayerViewState
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.BackPressed
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable

class FullscreenScreenModule: MviModule<PlayerIntent, FullscreenAudioPlayerViewState, FullscreenAudioView, FullscreenAudioViewModel>(),
    SingleIntentStreamFactory {

    /**
     * Wraps the launch arguments into the Initialize intent.
     */
    fun createLoadedState(mediaId: String, mediaType: String, params: Map<String, String>): PlayerIntent =
        PlayerIntent.Initialize(mediaId, mediaType, params)

    fun observeRelayStates(relay: LifecycleEventRelay): Observable<PlayerIntent> = relay.viewActions()

    /**
     * Back presses, including those posted by the activity's finishScreen, become Dismiss intents.
     */
    fun observeRelayViewStates(relay: EventBus): Observable<PlayerIntent> = relay
        .ofType(BackPressed::class.java)
        .map<PlayerIntent> { PlayerIntent.Dismiss }

    /**
     * Throws IllegalArgumentException when the extra is absent; the key matches
     * FullscreenAudioIntents.
     */
    fun getMediaId(arguments: Bundle): String =
        requireNotNull(arguments.getString("argument_media_id")) { "Missing Argument: argument_media_id" }

    fun getMediaType(arguments: Bundle): String =
        requireNotNull(arguments.getString("argument_media_type")) { "Missing Argument: argument_media_type" }

    /**
     * The values are expected as strings; createPendingIntent converts them before they are
     * stored.
     */
    fun getMediaParams(arguments: Bundle): Map<String, String> = arguments.getBundle("argument_media_params").toStringMap()

    fun createRouter(activityHelper: ActivityHelper): SideEffectHandler = SideEffectRouter(activityHelper)
}

/*
 * Binds the screen's inputs. Launch arguments read from the Bundle become the first
 * PlayerIntent.Initialize. Three Observables of PlayerIntent go into a Set multibinding: the
 * launch stream, view actions derived from the lifecycle relay, and back presses mapped to
 * Dismiss.
 */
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
import androidx.lifecycle.ViewModelStoreOwner
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.Observable
import javax.inject.Named

@Module
internal class FullscreenScreenModule: MviModule<PlayerIntent, FullscreenAudioPlayerViewState, FullscreenAudioView, FullscreenAudioViewModel>(),
    SingleIntentStreamFactory<PlayerIntent> {

    /**
     * For example, extras argument_media_id "abc" and argument_media_type "podcast" yield
     * Initialize("abc", "podcast", params). A missing id or type makes the requireNotNull
     * providers below throw, so Initialize is never built without both.
     */
    @Provides
    fun createLoadedState(
        @Named(ARGUMENT_MEDIA_ID) mediaId: String,
        @Named(ARGUMENT_MEDIA_TYPE) mediaType: String,
        params: @JvmSuppressWildcards Map<String, String>
    ): PlayerIntent =
        PlayerIntent.Initialize(mediaId, mediaType, params)

    /**
     * The launch intent opens the screen's intent stream (and reconnects to a kept view model).
     */
    @Provides
    @IntoSet
    override fun createStream(viewModelStoreOwner: ViewModelStoreOwner, initialIntent: PlayerIntent): Observable<PlayerIntent> =
        super.createStream(viewModelStoreOwner, initialIntent)

    /**
     * Contributes the view actions that viewActions derives from the lifecycle relay into the same
     * set as the launch stream.
     */
    @Provides
    @IntoSet
    fun observeRelayStates(relay: LifecycleEventRelay): Observable<PlayerIntent> = viewActions(relay)

    /**
     * The explicit PlayerIntent type argument widens Dismiss so that the result matches the set's
     * element type, Observable<PlayerIntent>.
     */
    @Provides
    @IntoSet
    fun observeRelayViewStates(relay: EventBus): Observable<PlayerIntent> = relay
        .ofType(BackPressed::class.java)
        .map<PlayerIntent> { PlayerIntent.Dismiss }

    /**
     * The key matches the extra that FullscreenAudioIntents writes; requireNotNull throws
     * IllegalArgumentException with this message when it is absent.
     */
    @Provides
    @Named(ARGUMENT_MEDIA_ID)
    fun getMediaId(arguments: Bundle): String =
        requireNotNull(arguments.getString("argument_media_id")) { "Missing Argument: argument_media_id" }

    /**
     * Same rule as the media id: an absent type throws IllegalArgumentException with its own
     * message.
     */
    @Provides
    @Named(ARGUMENT_MEDIA_TYPE)
    fun getMediaType(arguments: Bundle): String =
        requireNotNull(arguments.getString("argument_media_type")) { "Missing Argument: argument_media_type" }

    /**
     * createPendingIntent converts every value with toString before bundling, while createIntent
     * bundles the caller's values unchanged, and there params may be null.
     */
    @Provides
    fun getMediaParams(arguments: Bundle): Map<String, String> = arguments.getBundle("argument_media_params").toStringMap()

    /**
     * View-model side effects are routed through ActivityHelper; the provider is unscoped, so each
     * injection creates a new router.
     */
    @Provides
    fun createRouter(activityHelper: ActivityHelper): SideEffectHandler = SideEffectRouter(activityHelper)
}

/**
 * Names of the launch arguments (the extras FullscreenAudioIntents writes) in the screen's graph.
 */
const val ARGUMENT_MEDIA_ID = "argument_media_id"
const val ARGUMENT_MEDIA_TYPE = "argument_media_type"

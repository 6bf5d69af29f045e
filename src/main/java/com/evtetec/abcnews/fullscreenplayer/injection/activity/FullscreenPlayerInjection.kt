/*
 * Wires the fullscreen player's intent sources and its router. The launching video id becomes an
 * Initialize intent that serves as both the starting and the reconnect intent. Activity results
 * that carry a video id add further Initialize intents to the same observable set. Share and
 * navigation side effects go to FullscreenPlayerRouter, whose share launcher reports through the
 * screen's courier.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2
import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent
import com.evtetec.abcnews.fullscreenplayer.router.FullscreenPlayerRouter
import com.evtetec.abcnews.fullscreenplayer.view.FullscreenPlayerView
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewModel
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewState
import com.evtetec.dependencyinjection.InitialAndReconnectStreamFactory
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.EventBus
import io.reactivex.Observable
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.courier.EventChainNode
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.solrotix.model.toolbar.ShareApplicationData
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Named

@Module
class FullscreenPlayerInjection: MviModule<FullscreenIntent, FullscreenPlayerViewState, FullscreenPlayerView, FullscreenPlayerViewModel>(), InitialAndReconnectStreamFactory<FullscreenIntent> {

    /**
     * The unqualified String in this graph is the video id taken from ActivityArguments, so the
     * first intent initializes the video the activity was launched with.
     */
    @Provides
    @Named(INITIAL_INTENT)
    fun initialIntentFor(videoId: String): FullscreenIntent {
        return FullscreenIntent.Initialize(videoId)
    }

    /**
     * Joins the created stream in the multibound set of intent observables; only activity results
     * whose intent holds a non-empty video id produce an intent.
     */
    @Provides
    @IntoSet
    fun intents(relay: EventBus): Observable<FullscreenIntent> {
        return relay.ofType(ActivityResultEvent::class.java)
                .map { it.intent }
                .map { it.getStringExtra("ARGUMENT_VIDEO_ID_FULLSCREEN") ?: "" }
                .filter { it.isNotEmpty() }
                .map { FullscreenIntent.Initialize(it) }
    }

    /**
     * Reconnecting reuses the launch intent, so a kept view model is re-initialized with the
     * launching video id, not with an id that arrived later through activity results.
     */
    @Provides
    @Named(RECONNECT_INTENT)
    fun initialIntent(@Named(INITIAL_INTENT) initialIntent: FullscreenIntent): FullscreenIntent {
        return initialIntent
    }

    /**
     * The navigators come from the navigation subcomponent, and the share launcher is the one
     * built by createShareHelper.
     */
    @Provides
    fun createRouter(navigatorSubcomponent: NavigationSubcomponent2, shareHelper: ShareLauncher): SideEffectHandler {
        return FullscreenPlayerRouter(shareHelper, navigatorSubcomponent.detailNavigator(), navigatorSubcomponent.playerNavigator())
    }

    /**
     * The launching video starts the stream; the same intent re-initializes a kept view model.
     */
    @Provides
    @IntoSet
    override fun createStream(
        viewModelStoreOwner: ViewModelStoreOwner,
        @Named(INITIAL_INTENT) initialIntent: FullscreenIntent,
        @Named(RECONNECT_INTENT) reconnectIntent: FullscreenIntent
    ): Observable<FullscreenIntent> = super.createStream(viewModelStoreOwner, initialIntent, reconnectIntent)

    /**
     * The share launcher the router shares the video with, reporting through the screen's courier.
     */
    @Provides
    fun createShareHelper(activityHelper: ActivityHelper, stringHelper: StringHelper, shareApplicationData: ShareApplicationData, courier: EventChainNode): ShareLauncher =
        ShareLauncher(activityHelper, stringHelper, shareApplicationData, courier)
}

/**
 * Names of the player's initial and reconnect intents in the screen's graph.
 */
const val INITIAL_INTENT = "fullscreenInitialIntent"
const val RECONNECT_INTENT = "fullscreenReconnectIntent"

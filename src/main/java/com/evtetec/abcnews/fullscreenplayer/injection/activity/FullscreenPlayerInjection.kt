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

class FullscreenPlayerInjection: MviModule<FullscreenIntent, FullscreenPlayerViewState, FullscreenPlayerView, FullscreenPlayerViewModel>(), InitialAndReconnectStreamFactory<FullscreenIntent> {

    /**
     * The initial stream starts by initializing the player for the launching video.
     */
    fun initialIntentFor(videoId: String): FullscreenIntent {
        return FullscreenIntent.Initialize(videoId)
    }

    /**
     * Any activity result carrying a video id re-initializes the player with that video. Results
     * without the extra map to an empty string and are filtered out.
     */
    fun intents(relay: EventBus): Observable<FullscreenIntent> {
        return relay.ofType(ActivityResultEvent::class.java)
                .map { it.intent }
                .map { it.getStringExtra("ARGUMENT_VIDEO_ID_FULLSCREEN") ?: "" }
                .filter { it.isNotEmpty() }
                .map { FullscreenIntent.Initialize(it) }
    }

    fun initialIntent(initialIntent: FullscreenIntent): FullscreenIntent {
        return initialIntent
    }

    /**
     * Side effects go through the router. It gets the share launcher plus the browser and app
     * navigators from the navigation subcomponent.
     */
    fun createRouter(navigatorSubcomponent: NavigationSubcomponent2, shareHelper: ShareLauncher): SideEffectHandler {
        return FullscreenPlayerRouter(shareHelper, navigatorSubcomponent.detailNavigator(), navigatorSubcomponent.playerNavigator())
    }
}

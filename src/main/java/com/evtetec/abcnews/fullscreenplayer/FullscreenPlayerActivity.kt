package com.evtetec.abcnews.fullscreenplayer

import android.content.Intent
import com.evtetec.abcnews.fullscreenplayer.injection.activity.FullscreenComponent
import com.evtetec.mvi.MviActivity
import com.evtetec.mvi.relay.ActivityResultEvent

/**
 * The full-screen video player that [PlayerIntentFactory] opens. Its view, view model and router
 * come from [FullscreenComponent]; a back press (also sent by the view once the state says
 * shouldClose) finishes it.
 */
class FullscreenPlayerActivity : MviActivity<FullscreenComponent>() {

    /**
     * A player already on top (CLEAR_TOP) gets the next video this way; FullscreenPlayerInjection
     * turns the event's video id into a new Initialize intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        postSystemEvent(ActivityResultEvent(intent))
    }
}

package com.evtetec.media.audio.fullscreen.view

import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import io.reactivex.Observable

/**
 * Generate view source intents based on lifecycle transitions.
 */
fun viewActions(relay: LifecycleEventRelay): Observable<PlayerIntent> =
    relay.ofType(LifecycleEvent::class.java)
        // Only start and stop transitions produce an intent.
        .filter { it == LifecycleEvent.Stop || it == LifecycleEvent.Start }
        // A stop closes the player, a start resets it.
        .map { if (it == LifecycleEvent.Stop) PlayerIntent.Close else PlayerIntent.Reset }

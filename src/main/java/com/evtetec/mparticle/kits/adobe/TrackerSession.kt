/*
 * Mutable per-session tracking state; a new session starts active, playing and in view with no
 * idle timer.
 */
package com.evtetec.mparticle.kits.adobe

import com.mparticle.media.events.MediaEvent
import io.reactivex.disposables.Disposable

internal data class TrackerSession(
    var sessionEvent: MediaEvent,
    var isActive: Boolean = true,
    var isPlaying: Boolean = true,
    var isInView: Boolean = true,
    var sessionClearDisposable: Disposable? = null
)

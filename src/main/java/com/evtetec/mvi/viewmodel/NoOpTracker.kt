/*
 * Implements MviTracker with a track method that discards every call.
 */
package com.evtetec.mvi.viewmodel

class NoOpTracker : MviTracker {
    override fun track(identifier: Any, type: TrackingCategory, crumb: Any) {
        // no-op
    }
}

package com.evtetec.pinwheel.v2.visibilityevents

/**
 * Listener used to indicate that a visibility event has fired.
 */
interface VisibilityEventListener {
    /**
     * The tracker calls this on its main-thread scheduler. It keeps the listener only through a
     * weak reference, so the listener must be held strongly elsewhere to keep receiving events.
     */
    fun onVisibilityEvent(event: VisibilityEvent)
}

package com.evtetec.pinwheel.v2.visibilityevents

import android.view.View

/**
 * Listener used to indicate that a view has been removed.
 */
interface ViewRemovalListener {
    /**
     * The tracker stops tracking the view, so later scrolls produce no events for it.
     */
    fun onViewRemoved(view: View)
}

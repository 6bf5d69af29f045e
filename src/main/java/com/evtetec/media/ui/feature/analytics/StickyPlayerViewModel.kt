/*
 * Turns sticky-player events into tracker calls after the base class has handled them.
 */
package com.evtetec.media.ui.feature.analytics

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.StickyPlayerEvent
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel

class StickyPlayerViewModel(
    private val stickyPlayerTracker: StickyPlayerTracker
) : BaseFeatureViewModel() {

    override fun onEvent(event: Action2) {
        super.onEvent(event)
        if (event is StickyPlayerEvent) {
            // apply returns the non-null name itself, so the run branch fires only when eventName
            // is null; a named event is sent with its flag and placement, an unnamed one only as
            // trackSticky.
            event.eventName?.apply {
                stickyPlayerTracker.trackEvent(this, event.isSticky, event.mediaPlacement)
            } ?: run {
                stickyPlayerTracker.trackSticky(event.isSticky)
            }
        }
    }
}

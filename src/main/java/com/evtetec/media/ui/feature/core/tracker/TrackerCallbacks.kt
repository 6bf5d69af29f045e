/*
 * Contract notified when playback completes or is stopped with a dismiss reason.
 */
package com.evtetec.media.ui.feature.core.tracker

import com.evtetec.media.ui.buildingblocks.actions.DismissReason

interface TrackerCallbacks {
    fun onComplete()
    fun onStopped(reason: DismissReason)
}

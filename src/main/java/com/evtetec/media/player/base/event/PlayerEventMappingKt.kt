/*
 * Maps each session event one-to-one onto the stalling event of the same name; the when has no
 * else branch.
 */
package com.evtetec.media.player.base.event

import com.evtetec.media.player.common.event.SessionEvent
import com.evtetec.media.plugin.event.StallingEvent

fun SessionEvent.toPluginEvent(): StallingEvent {
    return when (this) {
        SessionEvent.STARTED -> StallingEvent.STARTED
        SessionEvent.ENDED -> StallingEvent.ENDED
    }
}

/*
 * Extends the player analytics tracker so that a Chromecast session report, after the inherited
 * handling, also dispatches an OpenMediaEvent for the current media item on the same chain node.
 */
package com.evtetec.abcnews.application.telemetry

import com.evtetec.abcnews.application.telemetry.events.OpenMediaEvent
import com.evtetec.courier.EventChainNode
import com.evtetec.media.player.creation.telx.analytics.TelxAnalyticsTracker

class PlaybackAnalyticsTracker(
    private val courier: EventChainNode
) : TelxAnalyticsTracker(courier) {

    override fun trackChromecastSession(isChromecast: Boolean) {
        super.trackChromecastSession(isChromecast)

        // The local copy enables the smart cast; with no item, no extra event is sent.
        val mediaItem = mediaItem
        if (mediaItem != null) {
            courier.dispatch(
                OpenMediaEvent(
                    contentId = mediaItem.id,
                    type = mediaItem.type.toTelemetryLabel()
                )
            )
        }
    }
}

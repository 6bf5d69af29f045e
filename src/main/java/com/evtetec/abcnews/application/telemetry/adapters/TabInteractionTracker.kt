/*
 * Logs a "tab interaction" event to mParticle under the OTHER category, with attributes drawn from
 * the context chain and the event.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.collectAttributes
import com.evtetec.abcnews.application.telemetry.events.TabInteractionEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleApi
import com.evtetec.telx.mparticle.MParticleReceiver

/**
 * Tracks tab interaction events.
 */
fun trackTabInteraction(
    receiver: MParticleReceiver,
    contextChain: TelxContextChain,
    event: TabInteractionEvent
) {
    // Event pairs are added last, so on a key clash with the context attributes the event's value
    // wins.
    val attributes = collectAttributes(contextChain) + event.attributePairs()
    receiver.logEvent(
        "tab interaction",
        MParticleApi.EventCategory.OTHER,
        attributes.toMap()
    )
}

/*
 * Logs a "content interaction" event to mParticle under the OTHER category, with attributes drawn
 * from the context chain and the event.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.collectAttributes
import com.evtetec.abcnews.application.telemetry.events.ContentInteractionEvent
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.MParticleApi
import com.evtetec.telx.mparticle.MParticleReceiver

/**
 * Tracks content interaction events.
 */
fun trackContentInteraction(
    receiver: MParticleReceiver,
    contextChain: TelxContextChain,
    event: ContentInteractionEvent
) {
    // Event pairs come after context pairs, so if both give the same key, the event's value is the
    // one that ends up in the map.
    val attributes = collectAttributes(contextChain) + event.attributePairs()
    receiver.logEvent(
        "content interaction",
        MParticleApi.EventCategory.OTHER,
        attributes.toMap()
    )
}

/*
 * Builds mParticle adapters that turn three unrelated telemetry events into one "general
 * interaction" event, differing mainly in the event_detail attribute. Each public factory wraps a
 * private track function in a TelxAdapter keyed on an event class and the QueuedMParticleApi
 * receiver type. The track function assembles a string map and passes it, with the whole context
 * chain, to sendGeneralInteraction. Only the layout-back path pulls attributes out of the chain;
 * the other two ignore the event and send a fixed detail.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.telemetry.EntityLoadStartedEvent
import com.evtetec.gallery.telemetry.SlideshowStarted
import com.evtetec.media.video.telemetry.VideoLoadedEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.QueuedMParticleApi

/**
 * A set of mParticle telemetry adapters that all record the same
 * "General Interaction" event, but with differing details.
 *
 */
object GeneralInteractionTelemetry {

    fun layoutBackAdapter(): TelxAdapter<EntityLoadStartedEvent, QueuedMParticleApi> =
        TelxAdapter(EntityLoadStartedEvent::class.java, QueuedMParticleApi::class.java) { event, context, receiver ->
            trackLayoutBack(event, context, receiver)
        }

    private fun trackLayoutBack(
        event: EntityLoadStartedEvent,
        contexts: TelxContextChain,
        receiver: QueuedMParticleApi
    ) {

        // Only the first EntityLayoutContext in the chain is used; when there is none,
        // entityLayoutContextData receives null.
        val eventContext = contexts
            .asSequence()
            .filterIsInstance<EntityLayoutContext>()

        // Add the required interaction details to the attribute set.

        val eventAttributes = entityLayoutContextData(eventContext.firstOrNull())
            .toMap()
            .let {
                // Map.plus replaces an existing key, so event_detail is always "back" even if the
                // layout data supplied its own.
                it.plus(mapOf("event_detail" to "back"))
            }

        sendGeneralInteraction(receiver, contexts, eventAttributes)
    }

    /**
     * Fires on every VideoLoadedEvent; the event's contents are discarded and only the context
     * chain is forwarded.
     */
    fun mediaCloseAdapter(): TelxAdapter<VideoLoadedEvent, QueuedMParticleApi> =
        TelxAdapter(VideoLoadedEvent::class.java, QueuedMParticleApi::class.java) { _, context, receiver ->
            trackMediaClose(context, receiver)
        }

    private fun trackMediaClose(
        contexts: TelxContextChain,
        receiver: QueuedMParticleApi
    ) {

        // Add the required interaction details to the attribute set.

        val eventAttributes = mapOf("event_detail" to "close")

        sendGeneralInteraction(receiver, contexts, eventAttributes)
    }

    /**
     * Fires on SlideshowStarted and reports it with the detail "grid".
     */
    fun gridAdapter(): TelxAdapter<SlideshowStarted, QueuedMParticleApi> =
        TelxAdapter(SlideshowStarted::class.java, QueuedMParticleApi::class.java) { _, context, receiver ->
            trackGridView(context, receiver)
        }

    private fun trackGridView(
        contexts: TelxContextChain,
        receiver: QueuedMParticleApi
    ) {

        // Add the required interaction details to the attribute set.

        val eventAttributes = mapOf("event_detail" to "grid")

        sendGeneralInteraction(receiver, contexts, eventAttributes)
    }

    /**
     * Dispatch an event of type *General Interaction* to the `receiver`.
     */
    fun sendGeneralInteraction(receiver: QueuedMParticleApi, contexts: TelxContextChain, attrs: Map<String, String>) {
        receiver.logTypedEvent("general interaction", contexts, attrs)
    }

    /**
     * Each call creates three fresh adapter instances.
     */
    fun allAdapters(): Set<TelxAdapter<*, *>> =
        setOf(
            mediaCloseAdapter(),
            gridAdapter(),
            layoutBackAdapter(),
        )
}

/*
 * Keeps the open signposts in a concurrent map keyed by id and passes each finished one to emit,
 * which subclasses implement. open replaces any signpost already held under the same id, closing
 * it first as Unexpected. addEvent, addAttribute and addAttributes act only on ids that are
 * currently held and do nothing otherwise. close removes the signpost, stamps its result and emits
 * its name with the collected attributes.
 */
package com.evtetec.breadcrumb

import com.evtetec.breadcrumb.Signpost.SignpostResult
import java.util.concurrent.ConcurrentHashMap

abstract class BreadcrumbTracker(
    private val currentSignposts: ConcurrentHashMap<String, Signpost> = ConcurrentHashMap()
) {

    // Appends the event to the pipe-separated "trail" attribute.
    private fun Signpost.appendTrail(trailUpdate: String): Signpost {
        // merge stores the first event as is and joins later ones with a pipe; for example, events
        // "a" then "b" give "a|b".
        customAttributes.merge("trail", trailUpdate) { prevTrail, update -> "$prevTrail|$update" }
        return this
    }

    open fun open(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {
        // Closing the old signpost emits it, so reusing an id still reports the earlier run.
        if (currentSignposts.containsKey(id)) {
            close(id, SignpostResult.Unexpected)
        }
        // The caller's map itself becomes the signpost's attribute map, so later changes the
        // caller makes to it show up in what is emitted.
        currentSignposts.put(
            id,
            Signpost(
                SignpostId(id, name),
                customAttributes = attributes
            ).open()
        )

    }

    open fun addEvent(signpostId: String, eventId: String) {
        currentSignposts[signpostId]
            ?.appendTrail(eventId)
            ?.log(SignpostEvent(eventId))
    }

    open fun close(id: String, result: SignpostResult) {
        val signpost = currentSignposts[id]
        val name = signpost?.signpostId?.name
        if (name != null) {
            // remove returns null if the id was already removed by another call, and then nothing
            // is emitted.
            val finished = currentSignposts.remove(id)?.close(result)
            if (finished != null) emit(name, finished.customAttributes)
        }
    }

    open fun addAttributes(signpostId: String, attributes: Map<String, Any>) {
        currentSignposts[signpostId]?.customAttributes?.putAll(attributes)
    }

    open fun addAttribute(signpostId: String, attribute: String, value: Any) {
        currentSignposts[signpostId]?.customAttributes?.put(attribute, value)
    }

    abstract fun emit(name: String, attributes: Map<String, Any>)
}

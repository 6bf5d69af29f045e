/*
 * Telx receiver that defers breadcrumb tracking. Each public method only enqueues a lambda on the
 * ReceiverActionQueue. When the queue runs that lambda, the matching private action forwards the
 * call to the BreadcrumbTracker delegate. Recording an event opens a tracker entry, marking a
 * signpost adds an event to it, and completing closes it with a result. The delegate therefore
 * sees these calls in whatever order and at whatever time the queue executes them.
 */
package com.evtetec.telx.breadcrumb

import com.evtetec.breadcrumb.BreadcrumbTracker
import com.evtetec.breadcrumb.Signpost
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import java.util.concurrent.ConcurrentHashMap

/**
 * delegate is open, and the queued lambdas read it only when they run, so a subclass override of
 * delegate is the tracker that receives the calls.
 */
open class BreadcrumbReceiver(protected open val delegate: BreadcrumbTracker,
                              protected val actionQueue: ReceiverActionQueue
) : TelxReceiver {
    /**
     * The lambda captures the attributes map by reference, so entries changed before the action
     * runs reach the tracker.
     */
    open fun recordEvent(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {
        actionQueue.enqueue { recordEventAction(id, name, attributes) }
    }

    open fun markSignpost(signpostId: String, eventId: String) {
        actionQueue.enqueue { markSignpostAction(signpostId, eventId) }
    }

    open fun completeSignpost(id: String, result: Signpost.SignpostResult) {
        actionQueue.enqueue { completeSignpostAction(id, result) }
    }

    open fun addSignpostAttributes(signpostId: String, attributes: Map<String, Any>) {
        actionQueue.enqueue { addSignpostAttributesAction(signpostId, attributes) }
    }

    open fun addSignpostAttribute(signpostId: String, attribute: String, value: Any) {
        actionQueue.enqueue { addSignpostAttributeAction(signpostId, attribute, value) }
    }

    /**
     * The private actions map one-to-one onto tracker calls: record to open, mark to addEvent,
     * complete to close, plus the two attribute setters.
     */
    private fun recordEventAction(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {
        delegate.open(id, name, attributes)
    }

    private fun markSignpostAction(signpostId: String, eventId: String) {
        delegate.addEvent(signpostId, eventId)
    }

    private fun completeSignpostAction(id: String, result: Signpost.SignpostResult) {
        delegate.close(id, result)
    }

    private fun addSignpostAttributesAction(signpostId: String, attributes: Map<String, Any>) {
        delegate.addAttributes(signpostId, attributes)
    }

    private fun addSignpostAttributeAction(signpostId: String, attribute: String, value: Any) {
        delegate.addAttribute(signpostId, attribute, value)
    }
}

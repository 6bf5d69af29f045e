package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

import java.util.UUID

/**
 * Entry into queue to be processed by the Courier.
 * @param telxEvent Event to dispatch to handlers
 * @param telxContextChain [TelxContextChain] build from chained contexts in the chain up to this event
 * @param curriedReducer Function that apply a context wrapper similar to [ReactiveChainNode.reducer]
 */
internal data class CourierQueueEntry<R>(
    val telxEvent: TelxEvent,
    val telxContextChain: TelxContextChain?,
    val curriedReducer: (R) -> Any?
) {
    /** Random UUID identifying this entry */
    private val entryId = UUID.randomUUID().toString()

    /** Time that the entry was created */
    private val enqueuedAt = System.currentTimeMillis()
}

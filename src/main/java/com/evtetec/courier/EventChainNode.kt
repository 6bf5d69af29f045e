/*
 * A delegating node that adds dispatching new events and flushing.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxEvent

sealed class EventChainNode(parent: CourierChainNode) : DelegateChainNode(parent) {
    abstract fun dispatch(event: TelxEvent)
    abstract fun flush()
}

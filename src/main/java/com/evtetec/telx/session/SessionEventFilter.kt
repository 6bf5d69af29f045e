/*
 * Passes an identified event to sendEvent, together with the current courier, only the first time
 * its id is seen. Other event types and repeated ids are dropped. The courier starts as
 * NoOpCourier until setCourier replaces it. destroy forgets the ids and flushes the courier.
 */
package com.evtetec.telx.session

import com.evtetec.courier.EventChainNode
import com.evtetec.courier.NoOpCourier
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxIdentifiedEvent
import com.evtetec.telx.TelxProcessor

class SessionEventFilter(
    private val sendEvent: (EventChainNode, TelxIdentifiedEvent) -> Unit
) : TelxProcessor {

    private var courier: EventChainNode = NoOpCourier
    private var seenIds = setOf<String>()

    override fun process(event: TelxEvent, chain: TelxContextChain) {
        if (event !is TelxIdentifiedEvent) return

        if (seenIds.contains(event.id)) return

        seenIds = seenIds.plus(event.id)

        sendEvent(courier, event)
    }

    fun setCourier(courier: EventChainNode) {
        this.courier = courier
    }

    /**
     * After clearing, an id seen earlier is forwarded again.
     */
    fun clearSeenIds() {
        seenIds = setOf()
    }

    override fun destroy() {
        clearSeenIds()
        courier.flush()
    }
}

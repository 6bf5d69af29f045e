/*
 * A terminal chain node that first passes each event to its context chain's dispatch, then posts
 * the event with that chain to the telx event bus.
 */
package com.evtetec.courier

import com.evtetec.telx.EventBus
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

internal class TelxChainNode(private val telx: EventBus) : CourierChainNode() {
    override fun canHandle(): Boolean = true

    override fun handleEvent(event: TelxEvent, contextChain: TelxContextChain) {
        contextChain.dispatch(event)
        telx.post(event, contextChain)
    }
}

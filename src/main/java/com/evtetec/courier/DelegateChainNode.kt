/*
 * A node that forwards events to its parent and can handle events only when its parent can.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

sealed class DelegateChainNode(
    private val parent: CourierChainNode
) : CourierChainNode() {
    final override fun canHandle(): Boolean = parent.canHandle()

    init {
        // Construction throws IllegalArgumentException when the parent cannot handle events.
        require(canHandle())
    }

    protected fun forwardEvent(event: TelxEvent, contextChain: TelxContextChain) {
        parent.handleEvent(event, contextChain)
    }
}

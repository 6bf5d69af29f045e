package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * Root node that always errors when an event is handled
 */
data object ErrorRootChainNode : CourierChainNode() {
    /**
     * Reports that it can handle, so delegates pass their require check. Handling an event always
     * throws.
     */
    override fun canHandle(): Boolean = true

    override fun handleEvent(event: TelxEvent, contextChain: TelxContextChain) {
        throw IllegalStateException("This should not be called")
    }
}

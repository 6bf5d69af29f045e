package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

/**
 * Courier that does nothing and outputs to nothing.
 */
data object NoOpCourier : EventChainNode(ErrorRootChainNode) {
    /**
     * Every override here does nothing, so events sent to this courier are dropped.
     */
    override fun handleEvent(event: TelxEvent, contextChain: TelxContextChain) {
        // Intentionally empty
    }

    override fun flush() {
        // Intentionally empty
    }

    override fun dispatch(event: TelxEvent) {
        // Intentionally empty
    }
}

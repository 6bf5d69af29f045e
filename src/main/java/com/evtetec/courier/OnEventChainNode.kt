/*
 * Nodes that hold an onEvent callback. ContextEventNode registers it as a session update function
 * on the context chain and then forwards the event to its parent.
 */
package com.evtetec.courier

import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

sealed class OnEventChainNode(
    parent: CourierChainNode,
    protected val onEvent: (TelxEvent, TelxContextChain) -> Unit
) : DelegateChainNode(parent) {

    class ContextEventNode(
        parent: CourierChainNode,
        onEvent: (TelxEvent, TelxContextChain) -> Unit
    ) : OnEventChainNode(parent, onEvent) {
        override fun handleEvent(event: TelxEvent, contextChain: TelxContextChain) {
            // Registered before forwarding, so the callback is already on the chain when the
            // parent handles the event.
            contextChain.addSessionUpdateFunction(onEvent)
            forwardEvent(event, contextChain)
        }
    }
}

/*
 * Wraps TelxProcessor instances in ContextEventNode so that they join a courier chain, and
 * destroys a set of processors together.
 */
package com.evtetec.telx

import com.evtetec.courier.OnEventChainNode.ContextEventNode
import com.evtetec.courier.CourierChainNode

/**
 * Chain processor.
 *
 * @param parent CourierChainNode
 *
 * @return CourierChainNode
 */
fun TelxProcessor.chainProcessor(parent: CourierChainNode) : CourierChainNode {
    return ContextEventNode(parent) { event, chain -> process(event, chain) }
}

fun Set<TelxProcessor>.chainProcessors(parent: CourierChainNode) : CourierChainNode {
    // The first processor wraps parent directly and each later one wraps the node built so far. An
    // empty set returns parent unchanged.
    return fold(parent) { acc: CourierChainNode, adapter: TelxProcessor  ->
        ContextEventNode(acc) { event, chain -> adapter.process(event, chain) }
    }
}

/**
 * Destroy all.
 *
 */
fun Set<TelxProcessor>.destroyAll() {
    // Calls destroy on each processor in the set's iteration order.
    forEach { it.destroy() }
}

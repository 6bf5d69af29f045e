/*
 * A linked chain of context values, plus a set of session update callbacks shared by the chain and
 * its copies. push returns a copy whose new head links to the old one. Because copy passes the
 * same set along, a callback added through any copy is seen by all of them. dispatch passes an
 * event and this chain to each callback in the order it was added. Iteration starts at the newest
 * value.
 */
package com.evtetec.telx

import java.util.LinkedHashSet

data class TelxContextChain(
    private val head: TelxContextChainLink,
    private val sessionUpdateFunctions: MutableSet<(TelxEvent, TelxContextChain) -> Unit> = LinkedHashSet(),
) : Iterable<Any> {

    constructor(value: Any) : this(TelxContextChainLink(value))

    /**
     * Add session update function.
     *
     * @param consumer Function2<TelxEvent,TelxContextChain,Unit>
     */
    fun addSessionUpdateFunction(consumer: (TelxEvent, TelxContextChain) -> Unit) {
        sessionUpdateFunctions += consumer
    }

    /**
     * Push.
     *
     * @param value Any
     *
     * @return TelxContextChain
     */
    internal fun push(value: Any) : TelxContextChain {
        // The original chain is unchanged. For example, TelxContextChain(A).push(B) iterates B
        // then A, while the original still yields only A.
        return copy(head = TelxContextChainLink(value, head))
    }

    /**
     * Dispatch.
     *
     * @param event TelxEvent
     */
    fun dispatch(event: TelxEvent) {
        // Callbacks get this chain rather than an earlier one, so they see its full context.
        sessionUpdateFunctions.forEach { it.invoke(event, this) }
    }

    override operator fun iterator(): Iterator<Any> = object : Iterator<Any> {
        var current: TelxContextChainLink? = head

        override fun hasNext(): Boolean = current != null

        // When current is null, the elvis branch throws, so next past the end raises
        // NoSuchElementException.
        override fun next(): Any = current?.value.also { current = current?.previous } ?: throw NoSuchElementException()
    }
}

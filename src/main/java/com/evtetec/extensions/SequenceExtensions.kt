package com.evtetec.extensions

/** Convert "vararg" typed parameters to a Sequence. */
fun <T> varargsToSequence(vararg elements: T): Sequence<T> =
    when (elements.isEmpty()) {
        // An empty vararg gives emptySequence(). Otherwise elements keep their order.
        true -> emptySequence()
        false -> elements.asSequence()
    }

/*
 * Bundles an event type, a receiver type and the function that processes them.
 */
package com.evtetec.telx

data class TelxAdapter<E : TelxEvent, R : TelxReceiver>(
    val eventType: Class<E>,
    val receiverType: Class<R>,
    val processor: (E, TelxContextChain, R) -> Unit,
)

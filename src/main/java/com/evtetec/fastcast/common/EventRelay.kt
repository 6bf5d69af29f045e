package com.evtetec.fastcast.common

import com.jakewharton.rxrelay2.c
import io.reactivex.BackpressureStrategy
import io.reactivex.subscribers.a

/**
 * Hands each posted event to consumer. The subscription is created at construction and is never
 * disposed in this class.
 */
class EventRelay<T : Any>(private val consumer: (T) -> Unit) {
    private val relay = c.create<T>()
    private val subscription = relay.R1()
        .h1()
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeWith(object : a<T>() {
            override fun a() {
            }

            override fun b(event: T) {
                consumer(event)
            }

            override fun onError(throwable: Throwable) {
            }
        })

    /**
     * BUFFER backpressure keeps every accepted event queued instead of dropping any.
     */
    fun post(event: T) {
        relay.accept(event)
    }
}

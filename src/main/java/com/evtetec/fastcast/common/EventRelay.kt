/*
 * Delivers posted events to a single consumer through a serialized publish relay turned into a
 * buffered Flowable. Posts from several threads therefore reach the consumer one at a time, and
 * errors and completion are ignored.
 */
package com.evtetec.fastcast.common

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.subscribers.DisposableSubscriber

class EventRelay<T : Any>(private val consumer: (T) -> Unit) {
    private val relay = PublishRelay.create<T>().toSerialized()
    private val subscription = relay
        .share()
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeWith(object : DisposableSubscriber<T>() {
            override fun onComplete() {
            }

            override fun onNext(event: T) {
                consumer(event)
            }

            override fun onError(throwable: Throwable) {
            }
        })

    fun post(event: T) {
        relay.accept(event)
    }
}

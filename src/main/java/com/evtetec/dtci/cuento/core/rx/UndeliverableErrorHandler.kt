/*
 * Receives errors that RxJava could not deliver, logs each one and forwards it to a courier node
 * as an UndeliverableEvent. Errors that arrive before setCourier is called are buffered and
 * replayed in arrival order once it is called. Buffering and replay share the object's lock, so
 * every error reaches either the buffer or the courier. In debug mode each error is also rethrown.
 */
package com.evtetec.dtci.cuento.core.rx

import com.evtetec.courier.EventChainNode
import com.evtetec.log.LogRegistry
import com.evtetec.telx.event.UndeliverableEvent
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList

class UndeliverableErrorHandler(private val debug: Boolean) : Consumer<Throwable> {
    @Volatile
    private var courier: EventChainNode? = null
    @Volatile
    private var pendingErrors: MutableList<Throwable>? = CopyOnWriteArrayList()

    override fun accept(throwable: Throwable) {
        LogRegistry.debugSink.logThrowableWithMessage(throwable, "Undeliverable exception received from RxJava")
        reportUndeliverable(throwable)
        // Rethrowing comes after logging and reporting, so the error has already reached the
        // courier or the buffer.
        if (debug) throw throwable
    }

    fun setCourier(courier: EventChainNode) {
        synchronized(this) {
            // Send errors collected before the courier was available
            pendingErrors?.forEach {
                courier.dispatch(
                    UndeliverableEvent(
                        "Undeliverable exception received from RxJava", it
                    )
                )
            }
            this.courier = courier
            val pending = pendingErrors
            // From here on, reportUndeliverable always finds courier set, so the buffer is never
            // needed again.
            pendingErrors = null
            // If in debug mode, throw the first error that happened at startup
            if (debug && pending != null && pending.isNotEmpty()) {
                throw pending[0]
            }
        }
    }

    private fun reportUndeliverable(throwable: Throwable) {
        val current = courier
        if (current != null) {
            current.dispatch(
                UndeliverableEvent(
                    "Undeliverable exception received from RxJava", throwable
                )
            )
        } else {
            synchronized(this) {
                // Checked again under the lock because setCourier may have run between the
                // unlocked read and taking the lock.
                val locked = courier
                if (locked != null) {
                    locked.dispatch(
                        UndeliverableEvent(
                            "Undeliverable exception received from RxJava", throwable
                        )
                    )
                } else {
                    pendingErrors?.add(throwable)
                }
            }
        }
    }
}

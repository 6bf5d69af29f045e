/*
 * Runs queued actions one at a time through a single RxJava subscription set up at construction,
 * after the stream is composed with the initialized Completable. An action that throws is wrapped
 * in TelxWrappedException and passed to the exception handler, and later actions still run. An
 * error from the stream itself is wrapped the same way and reported, which ends the subscription.
 */
package com.evtetec.telx

import com.evtetec.extension.rx.composeWithCompletable
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class ReceiverActionQueue(initialized: Completable, exceptionHandler: (Throwable) -> Unit) {
    /**
     * toSerialized lets enqueue be called from several threads without overlapping onNext calls.
     */
    private val actions = PublishSubject.create<() -> Unit>().toSerialized()
    private val subscription: Disposable

    init {
        subscription = actions
            .toFlowable(BackpressureStrategy.BUFFER)
            .composeWithCompletable(initialized)
            .subscribe(
                {
                    // Catching inside the consumer keeps one failing action from ending the
                    // stream.
                    try {
                        it()
                    } catch (t: Throwable) {
                        exceptionHandler(
                            TelxWrappedException(
                                "Exception processing action in Telx ReceiverActionQueue.", t
                            )
                        )
                    }
                },
                { exceptionHandler(TelxWrappedException("Exception in Telx ReceiverActionQueue.", it)) }
            )
    }

    fun enqueue(action: () -> Unit) {
        actions.onNext(action)
    }
}

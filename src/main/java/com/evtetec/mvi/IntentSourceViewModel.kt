/*
 * A ViewModel that acts as a one-shot intent source. The first subscription over its lifetime
 * receives initialIntent and every later one receives reconnectIntent. A null intent completes the
 * subscriber without items.
 */
package com.evtetec.mvi

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.internal.operators.observable.ObservableScalarXMap
import java.util.concurrent.atomic.AtomicBoolean

internal class IntentSourceViewModel<I : MviIntent>(
    private val initialIntent: I? = null,
    private val reconnectIntent: I? = null
) : ViewModel(), ObservableSource<I> {

    /**
     * Flipped once by compareAndSet, so only one subscription, even among concurrent ones, counts
     * as first.
     */
    private val firstSubscription =
        AtomicBoolean(true)

    private fun emitIntent(observer: Observer<in I>, value: I) {
        ObservableScalarXMap.ScalarDisposable(observer, value).also { onSubscribe ->
            observer.onSubscribe(onSubscribe)
            // Running the scalar disposable emits the value and then completes, unless the
            // observer disposed it inside onSubscribe.
            onSubscribe.run()
        }
    }

    private fun emitIntentOrComplete(observer: Observer<in I>, value: I?) {
        if (value != null) emitIntent(observer, value) else observer.completeObserver()
    }

    override fun subscribe(observer: Observer<in I>) {
        if (firstSubscription.compareAndSet(true, false)) {
            emitIntentOrComplete(observer, initialIntent)
        } else {
            emitIntentOrComplete(observer, reconnectIntent)
        }
    }

    fun asObservable(): Observable<I> = mergeIntentSources(this)
}

/*
 * Adds each Disposable it receives to the given CompositeDisposable.
 */
package com.evtetec.componentfeed.viewmodel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

internal class DisposableCollectorFunction(private val receiver: CompositeDisposable) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        // If the composite is already disposed, RxJava disposes the added item at once.
        receiver.add(disposable)
    }
}

package com.evtetec.cuento.entity.layout.view

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

/**
 * Emits a counter that grows by one on every [increment] call, starting at 0.
 */
internal class CounterObservable : Observable<Int>() {

    companion object

    /**
     * Starts at -1 so the first increment emits 0, then 1, 2 and so on.
     */
    private var count = -1
    private val subject = PublishSubject.create<Int>()

    fun increment() {
        subject.onNext(++count)
    }

    override fun subscribeActual(observer: Observer<in Int>) {
        // Only onNext is forwarded, so observers never receive onError or onComplete from here.
        val disposable = subject.subscribe {
            observer.onNext(it)
        }
        observer.onSubscribe(disposable)
    }
}

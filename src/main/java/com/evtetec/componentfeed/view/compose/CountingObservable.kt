/*
 * Publishes a running count to every current subscriber, starting at 0 on the first increment;
 * nothing is replayed to late subscribers, and only onNext is forwarded.
 */
package com.evtetec.componentfeed.view.compose

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

internal class CountingObservable : Observable<Int>() {
    private val subject: PublishSubject<Int> = PublishSubject.create<Int>()
    private var count = -1
    override fun subscribeActual(observer: Observer<in Int>) {
        // Passing the subject's subscription as the Disposable lets each observer unsubscribe
        // itself.
        observer.onSubscribe(subject.subscribe(observer::onNext))
    }

    fun increment() {
        subject.onNext(++count)
    }

    companion object
}

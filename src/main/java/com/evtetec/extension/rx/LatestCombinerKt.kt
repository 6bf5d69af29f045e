package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject

/**
 * Pairs every item of this flowable with the latest value of [source].
 */
fun <T : Any, U : Any> Flowable<U>.pairWithLatest(source: Observable<T>): Flowable<Pair<U, T>> {
    return combineLatest(source) { u, t -> u to t }
}

/**
 * Combines every item of this flowable with the latest value of [source]. The source is subscribed once, when the
 * first item arrives, and its subscription is disposed when the resulting flowable is cancelled.
 */
fun <T : Any, U : Any, R> Flowable<U>.combineLatest(source: Observable<T>, combiner: (U, T) -> R): Flowable<R> {
    // Defer gives each subscriber its own subject and source subscription.
    return Flowable.defer {
        // Holds only the latest value of source for each item to read.
        val setupSourceSubject = BehaviorSubject.create<T>().toSerialized()
        val setupSourceDisposables = CompositeDisposable()
        val setupSourceCompletable = Completable.fromAction {
            source.subscribe(setupSourceSubject::onNext, setupSourceSubject::onError)
                .addTo(setupSourceDisposables)
        }.cache()
        this.doOnCancel(setupSourceDisposables::dispose)
            .flatMap { setupSourceCompletable.andThen(Flowable.just(it)) }
            .flatMapSingle { u ->
                setupSourceSubject.take(1)
                    .firstOrError()
                    .map { combiner(u, it) }
            }
            .doFinally(setupSourceDisposables::dispose)
    }
}

/*
 * Holds back each Flowable item until the given Completable completes, subscribing to it once per
 * item. Items can arrive in completion order, not source order, and a Completable error fails the
 * stream.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import org.reactivestreams.Publisher

fun <R> Flowable<R>.composeWithCompletable(completable: Completable): Flowable<R> {
    return compose { upstream ->
        completable.hide().flatMapPublisherWithCompletable(upstream)
    }
}

private fun <R> Completable.flatMapPublisherWithCompletable(upstream: Flowable<R>): Publisher<R> {
    return upstream.flatMapSingle { item ->
        this.andThen(Single.just(item))
    }
}

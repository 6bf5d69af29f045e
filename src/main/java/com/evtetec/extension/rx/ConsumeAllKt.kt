package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import io.reactivex.functions.Function

/**
 * Runs [consumer] for every consumable and, once all have finished, fails with a [CompositeException] of all errors.
 */
fun <T> Collection<T>.consumeAll(consumer: (T) -> Completable): Completable {
    // Completes only after every consumer has finished, even when some fail early.
    return collectResults(this, consumer)
        .flatMapCompletable { errors ->
            if (errors.isEmpty()) {
                Completable.complete()
            } else {
                // Errors are in the order the consumers failed, not in input order.
                Completable.error(CompositeException(errors.map { it.second }))
            }
        }
}

/**
 * Runs [consumer] for every consumable and collects the consumables that failed, paired with their errors.
 */
fun <T> collectResults(consumables: Collection<T>, consumer: (T) -> Completable): Single<List<Pair<T, Throwable>>> {
    // Every consumer is subscribed at once. Successes emit nothing, so only failures become pairs.
    // An empty collection gives an empty list.
    return consumables.asSequence()
        .map { consumable ->
            consumer(consumable)
                .toObservable<Pair<T, Throwable>>()
                .onErrorResumeNext(Function<Throwable, Observable<Pair<T, Throwable>>> { throwable ->
                    Observable.just(consumable to throwable)
                })
        }
        .asIterable()
        .let { Observable.merge(it) }
        .toList()
}

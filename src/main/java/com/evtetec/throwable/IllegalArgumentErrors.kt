/*
 * Wraps a message in an IllegalArgumentException. illegalArgument throws it directly; the other
 * helpers return an already-failed Completable, Maybe, Observable or Single for RxJava chains.
 */
package com.evtetec.throwable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/*
 * Helpers that throw or emit an [IllegalArgumentException] carrying the given message.
 */

fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

fun illegalArgumentCompletable(message: String?): Completable =
    Completable.error(IllegalArgumentException(message))

fun <T> illegalArgumentMaybe(message: String?): Maybe<T> =
    Maybe.error<T>(IllegalArgumentException(message))

/**
 * Only this variant lets the message default to null.
 */
fun <T> illegalArgumentObservable(message: String? = null): Observable<T> =
    Observable.error<T>(IllegalArgumentException(message))

fun <T> illegalArgumentSingle(message: String?): Single<T> =
    Single.error<T>(IllegalArgumentException(message))

/*
 * unsupportedOperation throws an UnsupportedOperationException, and its Nothing return type lets
 * it stand in any expression. The other helpers return the exception inside an already-failed
 * Completable, Maybe, Observable or Single. Every message parameter defaults to null.
 */
package com.evtetec.throwable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/*
 * Helpers that throw or emit an [UnsupportedOperationException] carrying the given message.
 */

fun unsupportedOperation(message: String? = null): Nothing = throw UnsupportedOperationException(message)

fun unsupportedOperationCompletable(message: String? = null): Completable =
    Completable.error(UnsupportedOperationException(message))

/**
 * The type parameter is free, so the failed source fits any expected element type.
 */
fun <T> unsupportedOperationMaybe(message: String? = null): Maybe<T> =
    Maybe.error<T>(UnsupportedOperationException(message))

fun <T> unsupportedOperationObservable(message: String? = null): Observable<T> =
    Observable.error<T>(UnsupportedOperationException(message))

fun <T> unsupportedOperationSingle(message: String? = null): Single<T> =
    Single.error<T>(UnsupportedOperationException(message))

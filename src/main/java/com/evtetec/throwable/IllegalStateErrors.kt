/*
 * Builds already-failed Completable, Maybe, Observable and Single sources carrying an
 * IllegalStateException. Unlike the sibling files, it defines no helper that throws directly.
 * Every message defaults to null, which gives an exception with no message.
 */
package com.evtetec.throwable

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/*
 * Helpers that emit an [IllegalStateException] carrying the given message.
 */

fun illegalStateCompletable(message: String? = null): Completable =
    Completable.error(IllegalStateException(message))

fun <T> illegalStateMaybe(message: String? = null): Maybe<T> =
    Maybe.error<T>(IllegalStateException(message))

fun <T> illegalStateObservable(message: String? = null): Observable<T> =
    Observable.error<T>(IllegalStateException(message))

fun <T> illegalStateSingle(message: String? = null): Single<T> =
    Single.error<T>(IllegalStateException(message))

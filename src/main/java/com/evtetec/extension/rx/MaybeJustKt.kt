package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The value is emitted only after this completes; an error skips it.
 */
fun <T> Completable.andThenJust(value: T): Maybe<T> {
    return andThen(Maybe.just(value))
}

fun <T> T.justMaybe(): Maybe<T> {
    return Maybe.just(this)
}

/**
 * Null becomes an empty Maybe rather than a Maybe holding null.
 */
fun <T:Any> T?.maybeOrEmpty(): Maybe<T> {
    return when (this) {
        null -> Maybe.empty()
        else -> this.justMaybe()
    }
}

fun <T> T.justObservable(): Observable<T> {
    return Observable.just(this)
}

fun <T> T.justSingle(): Single<T> {
    return Single.just(this)
}

/**
 * The name some callers use for [maybeOrEmpty]: a value becomes a one-item Maybe, null an empty
 * one. A Single's or Completable's own toMaybe() still wins over this.
 */
fun <T : Any> T?.toMaybe(): Maybe<T> = maybeOrEmpty()

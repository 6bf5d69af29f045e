package com.evtetec.extension.rx

import io.reactivex.Single

/**
 * Filter given item that may only be passed-through if checked `predicate` is `true`.
 * Otherwise it throws an exception with custom `message`.
 *
 * Good for supporting null-filter in RxJava 2 = filter `predicate` and then collect mandatory data.
 *
 */
inline fun <T> Single<T>.filterOrError(crossinline predicate: (T) -> Boolean, crossinline message: (T) -> String): Single<T> {
    // Both lambdas are crossinline because they run inside flatMap's lambda; message is built only
    // on failure.
    return flatMap { item ->
        if (predicate.invoke(item)) {
            Single.just(item)
        } else {
            Single.error<T>(IllegalStateException(message(item)))
        }
    }
}

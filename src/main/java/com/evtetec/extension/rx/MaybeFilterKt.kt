package com.evtetec.extension.rx

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Keeps the value only if [block] emits true for it.
 */
fun <T: Any> Maybe<T>.filterMaybe(block: (T) -> Single<Boolean>): Maybe<T> {
    // An error from block fails the result instead of dropping the value.
    return this.flatMap { value ->
        block(value).flatMapMaybe { if (it) Maybe.just(value) else Maybe.empty<T>() }
    }
}

package com.evtetec.extension.rx

import com.evtetec.util.SimpleOptional
import com.evtetec.util.SimpleOptionals
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Wraps the value in a [SimpleOptional], or emits an empty one when this maybe completes without a value.
 */
fun <T> Maybe<out T>.toResultSingle(): Single<SimpleOptional<T>> {
    // An error from this Maybe stays an error rather than becoming an empty optional.
    return this.map<SimpleOptional<T>>(SimpleOptionals::of).toSingle(SimpleOptionals.empty())
}

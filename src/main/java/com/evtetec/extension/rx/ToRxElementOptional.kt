package com.evtetec.extension.rx

import com.evtetec.util.SimpleOptional
import com.evtetec.util.SimpleOptionals
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Map the element of this maybe into an optional value.
 *
 * @return A [Single] containing the wrapped element, or an empty optional if there is none.
 */
fun <T : Any> Maybe<out T>.toSingleOptional(): Single<SimpleOptional<T>> {
    // An empty Maybe becomes a Single of an empty optional instead of an error, so a value always
    // arrives.
    return map<SimpleOptional<T>> { SimpleOptional(it) }
        .toSingle(SimpleOptionals.empty())
}

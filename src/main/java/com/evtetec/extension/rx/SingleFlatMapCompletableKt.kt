/*
 * Runs a Completable built from the item, then emits that same item; a Completable error fails the
 * Single.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable
import io.reactivex.Single

fun <T: Any> Single<T>.flatMapCompletableAndKeep(block: (T) -> Completable): Single<T> {
    return flatMap { item ->
        block.invoke(item).andThen(Single.just(item))
    }
}

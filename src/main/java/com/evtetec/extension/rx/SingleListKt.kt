/*
 * Subscribes to all mapped Singles together and collects results in completion order, not list
 * order.
 */
package com.evtetec.extension.rx

import io.reactivex.Single

fun <T, R> List<T>.mapEachToSingleList(mapper: (T) -> Single<R>): Single<List<R>> {
    return Single.merge(
        asSequence().map(mapper).asIterable()
    ).toList()
}

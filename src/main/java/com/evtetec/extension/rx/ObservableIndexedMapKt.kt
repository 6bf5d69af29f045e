/*
 * Pairs each item with its zero-based position by zipping it with an index range. The ERROR
 * strategy fails the stream if items arrive faster than zip requests them.
 */
package com.evtetec.extension.rx

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <I, O> Observable<I>.mapIndexed(mapper: BiFunction<Int, I, O>): Observable<O> {
    return toFlowable(BackpressureStrategy.ERROR).zipWith(Flowable.fromIterable(0..Int.MAX_VALUE), { item, index ->
        mapper.apply(index, item)
    }).toObservable()
}

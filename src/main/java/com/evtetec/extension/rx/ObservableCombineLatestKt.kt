/*
 * Instance-style call to Observable.combineLatest, which emits only once both sources have each
 * emitted at least once.
 */
package com.evtetec.extension.rx

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

fun <T, U, R> Observable<T>.combineLatestWith(other: Observable<U>, function: BiFunction<T, U, R>): Observable<R> {
    return Observable.combineLatest(this, other, function)
}

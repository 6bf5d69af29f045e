package com.evtetec.extension.rx

import io.reactivex.Observable

/**
 * Flat map that calls [onError] and emits nothing for an item when [source] throws.
 */
fun <T : Any, R : Any> Observable<T>.flatMapSafe(source: (T) -> Observable<R>, onError: (Throwable) -> Unit): Observable<R> {
    return flatMap {
        // One bad item yields nothing and calls onError; the outer stream keeps running.
        try {
            source(it).onErrorAndEmpty(onError)
        } catch (ex: Throwable) {
            onError(ex)
            Observable.empty<R>()
        }
    }
}

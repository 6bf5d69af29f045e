package com.evtetec.extension.rx

import io.reactivex.Observable

/**
 * Turns this Observable's completion into a no-op, so the result never completes.
 */
fun <T> Observable<T>.mergeWithNever(): Observable<T> {
    // Errors from this observable still pass through; only completion is hidden.
    return mergeWith(Observable.never())
}

package com.evtetec.extension.rx

import io.reactivex.Observable

/**
 * This is useful for common use case when we don't wont error emitted at all and just want empty fallback.
 * So in essence:
 *
 * - don't fail
 * - don't retry onError
 * - emit nothing on error.
 *
 */
fun <T: Any> Observable<T>.onErrorAndEmpty(onError: (Throwable) -> Unit = {/*ignore*/}): Observable<T> {
    // onError sees the error first, then the stream completes empty instead of failing.
    return doOnError {
        onError(it)
    }.onErrorResumeNext(Observable.empty<T>())
}

/*
 * Sends MaybeEmitter signals only while the emitter is not disposed, and returns whether the
 * signal was sent. A repeated or late callback then returns false instead of signalling a disposed
 * emitter.
 */
package com.evtetec.extension.rx

import io.reactivex.MaybeEmitter

fun <T> MaybeEmitter<T>.tryComplete(): Boolean {
    return if (!isDisposed) {
        onComplete()
        true
    } else {
        false
    }
}

fun <T> MaybeEmitter<T>.tryError(throwable: Throwable): Boolean {
    return if (!isDisposed) {
        onError(throwable)
        true
    } else {
        false
    }
}

/**
 * The T : Any bound keeps null out of onSuccess.
 */
fun <T : Any> MaybeEmitter<T>.trySuccess(t: T): Boolean {
    return if (!isDisposed) {
        onSuccess(t)
        true
    } else {
        false
    }
}

package com.evtetec.extension.rx

import io.reactivex.ObservableEmitter

/**
 * Convenience for emitter scenarios where the same callback of Emitter could be hit
 * more times than expected.
 */
fun <T> ObservableEmitter<T>.tryComplete(): Boolean {
    return if (!isDisposed) {
        onComplete()
        true
    } else {
        false
    }
}

/**
 * Returns whether the item was delivered; after disposal it is dropped silently.
 */
fun <T : Any> ObservableEmitter<T>.tryNext(t: T): Boolean {
    return if (!isDisposed) {
        onNext(t)
        true
    } else {
        false
    }
}

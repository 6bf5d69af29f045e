package com.evtetec.extension.rx

import io.reactivex.CompletableEmitter

/**
 * Convenience for emitter scenarios where the same callback of Emitter could be hit
 * more times than expected.
 */
fun CompletableEmitter.tryComplete(): Boolean {
    return if (!isDisposed) {
        onComplete()
        true
    } else {
        false
    }
}

/**
 * A false result means the throwable was not passed on.
 */
fun CompletableEmitter.tryError(throwable: Throwable): Boolean {
    return if (!isDisposed) {
        onError(throwable)
        true
    } else {
        false
    }
}

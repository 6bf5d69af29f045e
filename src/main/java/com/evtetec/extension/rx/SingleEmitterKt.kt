package com.evtetec.extension.rx

import io.reactivex.SingleEmitter

/**
 * Returns true if you can successfully call onError, false if it's already disposed
 */
fun <T: Any> SingleEmitter<T>.tryOnError(throwable: Throwable): Boolean {
    // When already disposed, the error is not passed on and false is returned.
    return (!isDisposed).also {
        if(it) {
            onError(throwable)
        }
    }
}

/**
 * Returns true if you can successfully call onSuccess, false if it's already disposed
 */
fun <T: Any> SingleEmitter<T>.tryOnSuccess(t:T): Boolean {
    // When already disposed, the value is not passed on.
    return (!isDisposed).also {
        if(it) {
            onSuccess(t)
        }
    }
}

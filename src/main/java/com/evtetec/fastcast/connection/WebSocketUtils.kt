package com.evtetec.fastcast.connection

import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicReference
import okhttp3.WebSocket

/**
 * Clearing the reference as it is read means a socket is closed at most once, even when several
 * callbacks race.
 */
fun closeSocket(reference: AtomicReference<WebSocket>) = reference.getAndSet(null)?.closeNormally()

/**
 * 1000 is the WebSocket normal-closure status code.
 */
fun WebSocket.closeNormally() = close(1000, "Finished")

// Turns a when statement into an expression, so the compiler checks that it is exhaustive.
val <T> T.exhaustive: T
    get() = this

// Runs the action when the returned stream is subscribed to.
fun <T> Observable<T>.mergeWithAction(action: () -> Unit): Observable<T> =
        mergeWith(Completable
                .fromAction(action))

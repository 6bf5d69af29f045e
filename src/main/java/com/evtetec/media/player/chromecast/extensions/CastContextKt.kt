/*
 * Turns the Cast framework's asynchronous shared-context lookup into an RxJava Maybe.
 * getCastContext starts the lookup on one shared executor; taskToMaybe answers at once from a
 * finished task or waits for completion, emitting the result on success and completing empty
 * otherwise.
 */
package com.evtetec.media.player.chromecast.extensions

import android.content.Context
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.tasks.Task
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import java.util.concurrent.Executors

private val castExecutor by lazy { Executors.newSingleThreadExecutor() }

internal fun Context.getCastContext(): Maybe<CastContext> {
    val castTask = CastContext.getSharedInstance(this, castExecutor)
    return taskToMaybe(castTask)
}

private fun <T> taskToMaybe(task: Task<T>): Maybe<T> {
    return when {
        task.isComplete -> when {
            task.isSuccessful -> Maybe.just(task.result)
            else -> Maybe.empty()
        }
        else -> Maybe.create { subscribeToTask(task, it) }
    }
}

private fun <T> subscribeToTask(task: Task<T>, emitter: MaybeEmitter<T>) {
    task.addOnCompleteListener { completeEmitter(emitter, it) }
}

private fun <T> completeEmitter(emitter: MaybeEmitter<T>, task: Task<T>) {
    if (!emitter.isDisposed) {
        val result = task.takeIf { it.isSuccessful }?.result
        when (result) {
            // A failed task and a successful one with a null result both end here, since a Maybe
            // cannot emit null.
            null -> emitter.onComplete()
            else -> emitter.onSuccess(result)
        }
    }
}

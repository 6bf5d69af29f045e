/*
 * Appends an action that runs only after the receiver completes, and is skipped if it errors.
 */
package com.evtetec.extension.rx

import io.reactivex.Completable

fun Completable.andThenRun(action: () -> Unit): Completable {
    return andThen(Completable.fromAction(action))
}

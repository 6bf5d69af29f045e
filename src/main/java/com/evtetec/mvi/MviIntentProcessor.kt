/*
 * Turns one intent into a stream of results.
 */
package com.evtetec.mvi

import io.reactivex.Observable

interface MviIntentProcessor<in I : MviIntent, R : MviResult> {
    fun process(intent: I): Observable<R>
}

package com.evtetec.extension.rx

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

private val DEFAULT_UNIT = TimeUnit.MILLISECONDS

/**
 * Emits only the first item in each time window, 500 ms by default.
 */
fun <data> PublishSubject<data>.throttleFirst2(time: Long = 500L, timeUnit: TimeUnit = DEFAULT_UNIT): Observable<data> {
    // Items inside an open window are dropped; the next item after it starts a new window.
    return throttleFirst(time, timeUnit)
}

package com.evtetec.extension.rx

import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Publish and refCount with a grace period
 */
fun <T> Observable<T>.refCountWithTimeout(timeout: Long, unit: TimeUnit): Observable<T> {
    // Upstream stays connected for the timeout after the last subscriber leaves, so quick
    // resubscribes reuse it.
    return publish().refCount(timeout, unit)
}

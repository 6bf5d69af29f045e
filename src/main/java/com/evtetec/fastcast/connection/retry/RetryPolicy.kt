package com.evtetec.fastcast.connection.retry

import io.reactivex.disposables.Disposable

/**
 * The returned Disposable lets the caller cancel a pending retry before it fires.
 */
interface RetryPolicy {
    /**
     * Given the current retry count, schedule a reconnect attempt using this policy and then invoke [onTimeout].
     */
    fun scheduleRetry(
        retryCount: Int,
        onTimeout: () -> Unit,
    ): Disposable
}

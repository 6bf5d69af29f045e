package com.evtetec.fastcast.connection.retry

import com.evtetec.fastcast.common.Duration
import io.reactivex.disposables.Disposable
import io.reactivex.Observable

/**
 * A basic linear backoff retry policy.
 */
class LinearBackoffRetry(
    private val linearBackoff: Duration,
) : RetryPolicy {
    override fun scheduleRetry(
        retryCount: Int,
        onTimeout: () -> Unit,
    ): Disposable {
        // Both the timer firing and an error lead to the retry
        val timeoutHandler = { _: Any -> onTimeout() }
        // Delay grows with the count: a 5-second backoff gives 0s at count 0 and 15s at count 3.
        return Observable
            .timer(
                retryCount * linearBackoff.duration,
                linearBackoff.unit,
            )
            .subscribe(timeoutHandler, timeoutHandler)
    }
}

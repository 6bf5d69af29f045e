/*
 * Holds tuning values for WebSocketConnection: how long the shared stream lingers after its last
 * subscriber, the connect-acknowledgement timeout, the heartbeat fallback used when the server
 * sends none, and the retry policy.
 */
package com.evtetec.fastcast.connection

import com.evtetec.fastcast.common.Duration
import com.evtetec.fastcast.connection.retry.RetryPolicy
import java.util.concurrent.TimeUnit

data class WebSocketConnectionOptions(
        val disconnectDelay: Duration = Duration(2500, TimeUnit.MILLISECONDS),
        val messageTimeout: Duration = Duration(10, TimeUnit.SECONDS),
        val fallbackHeartbeatTimeoutSeconds: Long = 30,
        val messageRetryDuration: Duration = Duration(10, TimeUnit.SECONDS),
        val connectionRetryTimerFactory: RetryPolicy
)

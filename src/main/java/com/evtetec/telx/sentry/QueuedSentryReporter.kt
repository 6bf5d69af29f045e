/*
 * Forwards Sentry reports to SentryDelegate through a ReceiverActionQueue instead of calling the
 * delegate directly. The queue is built with a Completable that resolves the SentryConfig and then
 * initializes the delegate with it. Each breadcrumb, exception, message or user change becomes an
 * enqueued lambda.
 */
package com.evtetec.telx.sentry

import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import io.reactivex.CompletableSource
import io.reactivex.Single

class QueuedSentryReporter(
    private val sentryDelegate: SentryDelegate,
    initializer: Single<SentryConfig>,
    queueExceptionHandler: ((Throwable) -> Unit),
) : TelxReceiver {

    /**
     * flatMapCompletable waits for the config Single to succeed, then runs the delegate's
     * initialize. queueExceptionHandler is handed to the queue unchanged.
     */
    private val queue = ReceiverActionQueue(initializer.flatMapCompletable(::createInitializeCompletable),
        queueExceptionHandler)

    // Enqueue an empty action as soon as the reporter is created.
    init {
        queue.enqueue { }
    }

    private fun createInitializeCompletable(config: SentryConfig): CompletableSource =
        sentryDelegate.initialize(config)

    fun addBreadcrumb(breadcrumb: String) = queue.enqueue {
        sentryDelegate.addBreadcrumb(breadcrumb)
    }

    fun captureException(throwable: Throwable) = queue.enqueue {
        sentryDelegate.captureException(throwable)
    }

    fun captureExceptionWithLevel(throwable: Throwable, eventLevel: SentryLevel) = queue.enqueue {
        sentryDelegate.captureExceptionWithLevel(throwable, eventLevel)
    }

    fun captureMessage(message: String, eventLevel: SentryLevel) = queue.enqueue {
        sentryDelegate.captureMessage(message, eventLevel)
    }

    /**
     * The delegate clears the scope's user first, so this replaces any earlier user with one whose
     * id is swid.
     */
    fun setSwid(swid: String) = queue.enqueue { sentryDelegate.setUser(swid) }
}

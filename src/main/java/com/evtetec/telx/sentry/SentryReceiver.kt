package com.evtetec.telx.sentry

import com.evtetec.telx.ErrorReporter
import com.evtetec.telx.ReceiverActionQueue
import io.reactivex.Single

/**
 * Sentry implementation of [ErrorReporter].
 *
 * This class uses the [initializer] to determine if its actions should be immediately performed or queued.
 *
 * The [sentryDelegate] will update its configuration when the [initializer] execution happens.
 * To handle any exceptions that occur during the execution of the queued actions the [queueExceptionHandler] will be called.
 */

class SentryReceiver(
    private val sentryDelegate: SentryDelegate,
    initializer: Single<SentryConfig>,
    queueExceptionHandler: (Throwable) -> Unit,
) : ErrorReporter {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this queue must
     * be declared above the init block; moving it below would make the init block use a queue that
     * has not been assigned yet.
     */
    private val actionQueue =
        ReceiverActionQueue(
            initializer.flatMapCompletable { config -> sentryDelegate.initialize(config) },
            queueExceptionHandler
        )

    init {
        // This is enqueued during construction, so it is always the first action on the queue,
        // ahead of any breadcrumb, capture or identity update.
        actionQueue.enqueue { }
    }

    override fun addBreadcrumb(breadcrumb: String) {
        actionQueue.enqueue { sentryDelegate.addBreadcrumb(breadcrumb) }
    }

    override fun captureException(throwable: Throwable) {
        actionQueue.enqueue { sentryDelegate.captureException(throwable) }
    }

    override fun captureException(throwable: Throwable, eventLevel: SentryLevel) {
        actionQueue.enqueue { sentryDelegate.captureExceptionWithLevel(throwable, eventLevel) }
    }

    override fun captureMessage(message: String, eventLevel: SentryLevel) {
        actionQueue.enqueue { sentryDelegate.captureMessage(message, eventLevel) }
    }

    override fun updateIdentity(swid: String) {
        actionQueue.enqueue { sentryDelegate.setUser(swid) }
    }
}

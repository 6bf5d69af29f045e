package com.evtetec.telx

import com.evtetec.telx.sentry.SentryLevel

/**
 * A receiver that reports breadcrumbs, errors and messages to an error-reporting service.
 */
interface ErrorReporter : TelxReceiver {
    fun addBreadcrumb(breadcrumb: String)

    fun captureException(throwable: Throwable)

    fun captureException(throwable: Throwable, eventLevel: SentryLevel)

    fun captureMessage(message: String, eventLevel: SentryLevel)

    fun updateIdentity(swid: String)
}

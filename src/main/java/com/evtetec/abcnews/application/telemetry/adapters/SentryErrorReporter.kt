/*
 * Filters fatal error events before passing their throwables to a queued Sentry reporter at
 * warning level. Retrofit and Glide HTTP failures count only for 404 or 5xx-and-above codes, and
 * those and unknown-host errors also depend on the injected connectivity check.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.bumptech.glide.load.HttpException as GlideHttpException
import com.evtetec.telx.FatalErrorEvent
import com.evtetec.telx.sentry.QueuedSentryReporter
import com.evtetec.telx.sentry.SentryLevel
import java.net.UnknownHostException
import retrofit2.HttpException

class SentryErrorReporter(
	private val internetConnected: () -> Boolean,
) {

	private fun Int.isNotFound() = 404 == this
	/**
	 * Any code of 500 or more counts, so 503 passes while 499 or 401 does not.
	 */
	private fun Int.isServerError() = 500 <= this

	// HTTP and host errors only count while the device is online.
	private fun shouldReport(throwable: Throwable?): Boolean {
		if (throwable == null) return false
		return when (throwable) {
			is HttpException -> internetConnected() && throwable.code().let { it.isNotFound() || it.isServerError() }
			is GlideHttpException -> internetConnected() && throwable.statusCode.let { it.isNotFound() || it.isServerError() }
			is UnknownHostException -> internetConnected()
			else -> true
		}
	}

	fun report(event: FatalErrorEvent, receiver: QueuedSentryReporter) {
		val throwable = event.throwable
		if (throwable != null && shouldReport(throwable)) {
			receiver.captureExceptionWithLevel(throwable, SentryLevel.WARNING)
		}
	}
}

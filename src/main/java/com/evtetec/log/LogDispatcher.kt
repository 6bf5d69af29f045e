/*
 * Fans each log call out to every planted sink, in planting order. plant appends a sink wrapped in
 * Lazy, forEachSink resolves each wrapper, and the three log methods pass their arguments straight
 * through to it. rootSink forwards to this dispatcher at call time, so sinks planted after
 * rootSink is handed out still receive later calls.
 */
package com.evtetec.log

class LogDispatcher : LogSink, LogMarker {

    private val sinks = mutableListOf<Lazy<LogSink>>()

    val rootSink: LogSink = DelegatingSink(this)

    private val markerDelegate: LogMarker = DelegatingMarker(this)

    private fun unwrap(sink: LogSink): LogSink = sink

    /**
     * With no sinks planted nothing happens, and an exception thrown by one sink stops the sinks
     * after it.
     */
    private fun forEachSink(action: (LogSink) -> Unit) {
        sinks
            .asSequence()
            .map(Lazy<LogSink>::value)
            .forEach { action(it) }
    }

    private fun dispatchMessage(message: String, sink: LogSink) {
        sink.log(message)
    }

    private fun dispatchThrowable(throwable: Throwable, sink: LogSink) {
        sink.logThrowable(throwable)
    }

    private fun dispatchThrowableWithMessage(throwable: Throwable, message: String, sink: LogSink) {
        sink.logThrowableWithMessage(throwable, message)
    }

    override fun log(message: String) {
        forEachSink {
            dispatchMessage(message, it)
        }
    }

    override fun logThrowable(throwable: Throwable) {
        forEachSink {
            dispatchThrowable(throwable, it)
        }
    }

    override fun logThrowableWithMessage(throwable: Throwable, message: String) {
        forEachSink {
            dispatchThrowableWithMessage(throwable, message, it)
        }
    }

    fun plant(channel: LogSink) {
        // The sink is resolved on first dispatch; planting the same sink twice makes it receive
        // every call twice.
        sinks += lazy { unwrap(channel) }
    }

    private class DelegatingSink(
        private val delegate: LogSink
    ) : LogSink {
        override fun log(message: String) {
            with(delegate) { log(message) }
        }

        override fun logThrowable(throwable: Throwable) {
            with(delegate) { logThrowable(throwable) }
        }

        override fun logThrowableWithMessage(throwable: Throwable, message: String) {
            with(delegate) { logThrowableWithMessage(throwable, message) }
        }
    }

    private class DelegatingMarker(
        private val delegate: LogMarker
    ) : LogMarker
}

package com.evtetec.log.android

import com.evtetec.log.LogSink
import com.evtetec.log.LogTrees

/**
 * Implementation of the [LogSink] interface, that forwards log messages, to
 * the [LogTrees.broadcast] log tree error channel.
 */
internal class DebugLogger : LogSink {

    /**
     * All three methods log at the error level of the broadcast tree; LogTreeProvider returns this
     * sink as the debug channel.
     */
    override fun log(message: String) {
        LogTrees.broadcast.error(message)
    }

    override fun logThrowable(throwable: Throwable) {
        LogTrees.broadcast.error(throwable)
    }

    override fun logThrowableWithMessage(throwable: Throwable, message: String) {
        LogTrees.broadcast.error(throwable, message)
    }
}

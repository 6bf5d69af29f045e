package com.evtetec.log.android

import com.evtetec.log.LogSink
import com.evtetec.log.LogTrees

/**
 * Implementation of the [LogSink] interface, that forwards log messages, to
 * the [LogTrees.broadcast] log tree debug channel.
 */
internal class ErrorLogger: LogSink {

    /**
     * All three methods log at the debug level of the broadcast tree; LogTreeProvider returns this
     * sink as the warning channel.
     */
    override fun log(message: String) {
        LogTrees.broadcast.debug(message)
    }

    override fun logThrowable(throwable: Throwable) {
        LogTrees.broadcast.debug(throwable)
    }

    override fun logThrowableWithMessage(throwable: Throwable, message: String) {
        LogTrees.broadcast.debug(throwable, message)
    }
}

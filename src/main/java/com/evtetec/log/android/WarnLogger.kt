package com.evtetec.log.android

import com.evtetec.log.LogSink
import com.evtetec.log.LogTrees

/**
 * Implementation of the [LogSink] interface, that forwards log messages, to
 * the [LogTrees.broadcast] log tree verbose channel.
 */
internal class WarnLogger : LogSink {

    override fun log(message: String) {
        LogTrees.broadcast.verbose(message)
    }

    override fun logThrowable(throwable: Throwable) {
        LogTrees.broadcast.verbose(throwable)
    }

    override fun logThrowableWithMessage(throwable: Throwable, message: String) {
        LogTrees.broadcast.verbose(throwable, message)
    }
}

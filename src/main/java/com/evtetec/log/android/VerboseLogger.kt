package com.evtetec.log.android

import com.evtetec.log.LogSink
import com.evtetec.log.LogTrees

/**
 * Implementation of the [LogSink] interface, that forwards log messages, to
 * the [LogTrees.broadcast] log tree warning channel.
 */
internal class VerboseLogger : LogSink {

    override fun log(message: String) {
        LogTrees.broadcast.warn(message)
    }

    override fun logThrowable(throwable: Throwable) {
        LogTrees.broadcast.warn(throwable)
    }

    override fun logThrowableWithMessage(throwable: Throwable, message: String) {
        LogTrees.broadcast.warn(throwable, message)
    }
}

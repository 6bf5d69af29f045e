package com.evtetec.log.android

import com.evtetec.log.LogSink
import com.evtetec.log.LogTrees

/**
 * Implementation of the [LogSink] interface, that forwards log messages, to
 * the [LogTrees.broadcast] log tree information channel.
 */
internal class InfoLogger : LogSink {

    /**
     * All three methods log at the info level of the broadcast tree; LogTreeProvider returns this
     * sink as the wtf channel.
     */
    override fun log(message: String) {
        LogTrees.broadcast.info(message)
    }

    override fun logThrowable(throwable: Throwable) {
        LogTrees.broadcast.info(throwable)
    }

    override fun logThrowableWithMessage(throwable: Throwable, message: String) {
        LogTrees.broadcast.info(throwable, message)
    }
}

/*
 * Builds a ChannelSet whose five channels are forwarding sinks. Constructing one also resets the
 * shared LogTrees.broadcast tree, so each new instance changes logging for the whole process and
 * not just for itself.
 */
package com.evtetec.log.android

import com.evtetec.log.ChannelSet
import com.evtetec.log.LogDispatcher
import com.evtetec.log.LogSink
import com.evtetec.log.LogTagFilter
import com.evtetec.log.LogTrees

/**
 * Clears the trees planted on [LogTrees.broadcast], plants a [LogTagFilter]
 * when logging is enabled and provides a [LogSink] for each channel.
 */
class LogTreeProvider: ChannelSet {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the broadcast
     * tree is reset before any of the sink fields below are created.
     */
    init {
        with(LogTrees.broadcast) {
            uproot()

            // isLoggingEnabled always returns false, so this plant is skipped and construction
            // only calls uproot; the filter lists every sink class plus LogDispatcher.
            if (LogConfig.isLoggingEnabled()) plant(LogTagFilter(
                DebugLogger::class,
                VerboseLogger::class,
                InfoLogger::class,
                ErrorLogger::class,
                WarnLogger::class,
                LogDispatcher::class
            ))
        }
    }

    private val debugTree: LogSink = DebugLogger()

    private val verboseTree: LogSink = VerboseLogger()

    private val infoTree: LogSink = InfoLogger()

    private val errorTree: LogSink = ErrorLogger()

    private val warnTree: LogSink = WarnLogger()

    override val debugChannel: LogSink = debugTree

    override val errorChannel: LogSink = warnTree

    override val infoChannel: LogSink = verboseTree

    override val warningChannel: LogSink = errorTree

    override val wtfChannel: LogSink = infoTree
}

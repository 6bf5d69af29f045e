/*
 * Groups one LogSink per log level, for LogRegistry.plant to consume.
 */
package com.evtetec.log

interface ChannelSet {
    val debugChannel: LogSink

    val infoChannel: LogSink

    val wtfChannel: LogSink

    val warningChannel: LogSink

    val errorChannel: LogSink
}

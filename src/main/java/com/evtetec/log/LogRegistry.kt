/*
 * Keeps one dispatcher per log level and exposes each level's root sink. plant adds every channel
 * of a ChannelSet to its matching dispatcher, so calls on a sink before any plant reach nothing,
 * while all later plants are included.
 */
package com.evtetec.log

object LogRegistry {

    private val debugRouter = LogDispatcher()
    private val infoRouter = LogDispatcher()
    private val wtfRouter = LogDispatcher()
    private val warningRouter = LogDispatcher()
    private val errorRouter = LogDispatcher()

    val debugSink: LogSink = debugRouter.rootSink
    val infoSink: LogSink = infoRouter.rootSink
    val wtfSink: LogSink = wtfRouter.rootSink
    val warningSink: LogSink = warningRouter.rootSink
    val errorSink: LogSink = errorRouter.rootSink

    fun plant(channels: ChannelSet) {
        debugRouter.plant(channels.debugChannel)
        infoRouter.plant(channels.infoChannel)
        wtfRouter.plant(channels.wtfChannel)
        warningRouter.plant(channels.warningChannel)
        errorRouter.plant(channels.errorChannel)
    }
}

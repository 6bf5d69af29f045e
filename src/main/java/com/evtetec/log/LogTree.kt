package com.evtetec.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

abstract class LogTree {
    /**
     * Per-thread, so a tag set on one thread never labels another thread's message.
     */
    private val localTag = ThreadLocal<String?>()

    /**
     * Returns the tag set for the current thread, if any, and clears it.
     */
    open fun nextTag(): String? {
        // Consumed on read, so a tag applies only to the next log call on this thread.
        var tag: String? = this.localTag.get()
        if (tag != null) {
            this.localTag.remove()
        }
        return tag
    }

    private fun stackTraceString(t: Throwable): String {
        // 256 is only an initial capacity; the buffer grows for longer traces.
        val sw = StringWriter(256)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        // Flushed before reading so the string holds the whole trace.
        pw.flush()
        return sw.toString()
    }

    protected open fun formatMessage(message: String, args: Array<out Any?>): String {
        // Uses String.format with the default locale; a specifier with no matching argument
        // throws.
        return message.format(*args)
    }

    private fun prepareLog(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>? = null) {
        // Taken before the filter check, so a call that is filtered out still consumes the tag.
        val tag: String? = this.nextTag()

        if (!this.isLoggable(tag, priority)) {
            return
        }

        val messageString: String
        // Formatting happens only when args are given, so "100%" with no args is logged as
        // written. With "id=%d", args [5] and a throwable, the result is "id=5", a newline, then
        // the stack trace.
        if (message != null && message.isNotEmpty()) {
            var builtMessage: String = message
            if (args != null && args.isNotEmpty()) {
                builtMessage = this.formatMessage(message, args)
            }
            if (t != null) {
                builtMessage = "$builtMessage\n${this.stackTraceString(t)}"
            }
            messageString = builtMessage
        } else {
            // With neither a message nor a throwable there is nothing to log, so the call is
            // dropped.
            if (t == null) {
                return
            }
            // With only a throwable, its stack trace becomes the whole message.
            messageString = this.stackTraceString(t)
        }
        // The throwable is passed on as well, even though its trace is already in the text.
        log(priority, tag, messageString, t)
    }

    /**
     * Whether or not the specified [tag] and [priority] should be logged. Defaults to true.
     */
    protected open fun isLoggable(tag: String?, priority: Int): Boolean {
        return true
    }

    /**
     * Write a log message to its destination. Called for all level-specific methods by default.
     *
     * @param priority Log level. See [Log] for constants.
     * @param t 任何可能隨附的[Throwable]
     */
    protected abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

    /**
     * 使用 [Log.VERBOSE] 的紀錄優先等級紀錄訊息.
     */
    open fun verbose(message: String?, vararg args: Any?) {
        this.prepareLog(Log.VERBOSE, null, message, args)
    }

    /**
     * Log a verbose exception and a message with optional format args.
     */
    open fun verbose(t: Throwable?, message: String?, vararg args: Any?) {
        this.prepareLog(Log.VERBOSE, t, message, args)
    }

    /**
     *  Log a verbose exception.
     */
    open fun verbose(t: Throwable?) {
        this.prepareLog(Log.VERBOSE, t, null)
    }

    /**
     * 使用 [Log.DEBUG] 的紀錄優先等級紀錄訊息.
     */
    open fun debug(message: String?, vararg args: Any?) {
        this.prepareLog(Log.DEBUG, null, message, args)
    }

    /**
     * Log a debug exception and a message with optional format args.
     */
    open fun debug(t: Throwable?, message: String?, vararg args: Any?) {
        this.prepareLog(Log.DEBUG, t, message, args)
    }

    /**
     *  Log a debug exception.
     */
    open fun debug(t: Throwable?) {
        this.prepareLog(Log.DEBUG, t, null)
    }

    /**
     * 使用 [Log.INFO] 的紀錄優先等級紀錄訊息.
     */
    open fun info(message: String?, vararg args: Any?) {
        this.prepareLog(Log.INFO, null, message, args)
    }

    /**
     * Log a info exception and a message with optional format args.
     */
    open fun info(t: Throwable?, message: String?, vararg args: Any?) {
        this.prepareLog(Log.INFO, t, message, args)
    }

    /**
     *  Log a info exception.
     */
    open fun info(t: Throwable?) {
        this.prepareLog(Log.INFO, t, null)
    }

    /**
     * 使用 [Log.WARN] 的紀錄優先等級紀錄訊息.
     */
    open fun warn(message: String?, vararg args: Any?) {
        this.prepareLog(Log.WARN, null, message, args)
    }

    /**
     * Log a warn exception and a message with optional format args.
     */
    open fun warn(t: Throwable?, message: String?, vararg args: Any?) {
        this.prepareLog(Log.WARN, t, message, args)
    }

    /**
     *  Log a warn exception.
     */
    open fun warn(t: Throwable?) {
        this.prepareLog(Log.WARN, t, null)
    }

    /**
     * 使用 [Log.ERROR] 的紀錄優先等級紀錄訊息.
     */
    open fun error(message: String?, vararg args: Any?) {
        this.prepareLog(Log.ERROR, null, message, args)
    }

    /**
     * Log a error exception and a message with optional format args.
     */
    open fun error(t: Throwable?, message: String?, vararg args: Any?) {
        this.prepareLog(Log.ERROR, t, message, args)
    }

    /**
     * Log an error exception.
     */
    open fun error(t: Throwable?) {
        this.prepareLog(Log.ERROR, t, null)
    }
}

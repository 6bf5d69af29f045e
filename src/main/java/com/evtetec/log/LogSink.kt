/*
 * Receives log output as a message, a throwable, or both.
 */
package com.evtetec.log

interface LogSink {
    fun log(message: String)

    fun logThrowable(throwable: Throwable)

    fun logThrowableWithMessage(throwable: Throwable, message: String)
}

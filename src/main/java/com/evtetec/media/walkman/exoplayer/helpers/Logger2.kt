/*
 * Top-level logging helpers; errors go to Android's log at error level.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import android.util.Log

// Debug messages are not emitted.
fun debug(tag: String, message: String) {
}

fun error(tag: String, message: String, throwable: Throwable? = null) {
    when (throwable) {
        // With no throwable the two-argument Log.e is used, so no stack trace is printed.
        null -> Log.e(tag, message)
        else -> Log.e(tag, message, throwable)
    }
}

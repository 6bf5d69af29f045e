/*
 * Runs work on Android's main thread: at once when already there, otherwise posted to a
 * main-looper Handler for later.
 */
package com.evtetec.media.walkman.exoplayer.helpers

import android.os.Handler
import android.os.Looper

fun runOnMainThread(work: () -> Unit) {
    if (Looper.getMainLooper().thread == Thread.currentThread()) {
        work()
    } else {
        Handler(Looper.getMainLooper()).post { work.runWork() }
    }
}

private fun (() -> Unit).runWork() {
    invoke()
}

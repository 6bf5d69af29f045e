package com.evtetec.abcnews.performance

import android.view.Window

/**
 * Reuses an installed WindowDelegateCallback, so later calls do not wrap the window's callback
 * again.
 */
private val Window.delegateCallback: WindowDelegateCallback
    get() {
        val current = callback
        return if (current is WindowDelegateCallback) {
            current
        } else {
            // Install the delegate callback.
            WindowDelegateCallback(current).also { callback = it }
        }
    }

private fun Window.addListener(block: () -> Boolean) {
    delegateCallback.listeners.add(block)
}

/** Runs [callback] once the decor view exists, right away if it already does. */
internal fun Window.whenDecorViewReady(callback: () -> Unit) {
    // peekDecorView checks without creating the decor view.
    if (peekDecorView() == null) {
        addListener {
            callback()
            false
        }
    } else {
        callback()
    }
}

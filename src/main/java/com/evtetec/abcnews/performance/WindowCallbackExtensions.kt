/*
 * Defers work until a window has a decor view, running it at once if one exists. Otherwise it
 * registers a frame callback on a WindowCallbackWrapper, reusing one already set as the window's
 * callback or installing a new one around the current callback.
 */
package com.evtetec.abcnews.performance

import android.view.Window

internal fun Window.whenDecorViewReady(callback: () -> Unit) {
  if (peekDecorView() == null) {
    registerFrameCallback { runOnce(callback) }
  } else callback()
}

private fun Window.registerFrameCallback(block: () -> Boolean) {
  getOrWrapCallback(this).frameCallbacks += block
}

// Returning false lets the wrapper drop the callback after it has run
private fun runOnce(callback: () -> Unit): Boolean {
  callback()
  return false
}

private fun getOrWrapCallback(window: Window): WindowCallbackWrapper {
  val callback = window.callback

  return if (callback is WindowCallbackWrapper) {
    callback
  } else {
    WindowCallbackWrapper(callback).also(window::setCallback)
  }
}

package com.evtetec.abcnews.performance

import android.view.Window

/**
 * Window callback that hands every call to the callback it wraps and, when the window's content
 * (and so its decor view) is installed, runs the waiting frame callbacks. A callback that returns
 * false is dropped after it has run.
 */
internal class WindowCallbackWrapper(
  private val delegate: Window.Callback
) : Window.Callback by delegate {

  val frameCallbacks = mutableListOf<() -> Boolean>()

  override fun onContentChanged() {
    frameCallbacks.removeAll { callback -> !callback() }
    delegate.onContentChanged()
  }
}

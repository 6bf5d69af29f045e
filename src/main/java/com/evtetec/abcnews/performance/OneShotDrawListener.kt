/*
 * Draw listener that runs its callback on the first draw only, then removes itself through a post
 * to the main looper. The drawn flag ignores any draws that arrive before that posted removal
 * runs.
 */
package com.evtetec.abcnews.performance

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

internal class OneShotDrawListener(
  private val view: View,
  private val onDrawCallback: () -> Unit
) : ViewTreeObserver.OnDrawListener {
  private var drawn = false
  private val handler = Handler(Looper.getMainLooper())

  override fun onDraw() {
    if (drawn) {
      return
    }
    drawn = true

    onDrawCallback()

    // The listener is removed on a later main-looper pass, not during the draw dispatch
    handler.post { removeListener(this) }
  }

  private fun removeListener(listener: OneShotDrawListener) {
    // A dead ViewTreeObserver cannot have listeners removed, so removal is skipped once the
    // observer is no longer alive.
    if (listener.view.viewTreeObserver.isAlive) {
      listener.view.viewTreeObserver.removeOnDrawListener(listener)
    }
  }
}

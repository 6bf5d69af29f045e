/*
 * Runs a callback on a view's first draw. If the view is attached and its observer alive, a
 * one-shot draw listener is added at once. Otherwise it is added on attach, and the attach
 * listener then removes itself.
 */
package com.evtetec.abcnews.performance

import android.view.View

internal fun View.doOnFirstDraw(onDrawCallback: () -> Unit) {
  if (viewTreeObserver.isAlive && isAttachedToWindow) {
    attachDrawListener(this, onDrawCallback)
  } else {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        attachDrawListener(this@doOnFirstDraw, onDrawCallback)
        this@doOnFirstDraw.removeOnAttachStateChangeListener(this)
      }
      override fun onViewDetachedFromWindow(v: View) {}
    })
  }
}

private fun attachDrawListener(view: View, callback: () -> Unit) {
  view.viewTreeObserver.addOnDrawListener(OneShotDrawListener(view, callback))
}

package com.evtetec.ui.image

import android.view.View
import android.widget.ImageView

fun ImageView.runWhenLaidOut(action: () -> Unit) = addLayoutListener(action = action)

// Runs the action once, on the first layout that gives the view a non-zero width.
private fun ImageView.addLayoutListener(action: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Zero-width layouts are ignored and the listener stays registered. Removing it before
            // the action keeps it one-shot.
            if (this@addLayoutListener.width != 0) {
                this@addLayoutListener.removeOnLayoutChangeListener(this)
                action()
            }
        }
    })
}

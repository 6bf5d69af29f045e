/*
 * Defers work until a view group has a non-zero width. A layout-change listener checks the width
 * on each layout pass and unregisters itself before running the block. whenLaidOut returns that
 * listener so a caller can remove it if the view is torn down first. Registering does not check
 * the current width, so callers test for zero width first.
 */
package com.evtetec.cuento.ad.display.taboola.banner

import android.view.View
import android.view.ViewGroup

fun whenLaidOut(viewGroup: ViewGroup, block: () -> Unit) = addLayoutWaiter(viewGroup, block)

private fun addLayoutWaiter(viewGroup: ViewGroup, block: () -> Unit): View.OnLayoutChangeListener {
    val listener = object : View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Runs the block once, as soon as the view group has a width
            if (viewGroup.width != 0) {
                viewGroup.removeOnLayoutChangeListener(this)
                block()
            }
        }

    }
    viewGroup.addOnLayoutChangeListener(listener)
    return listener
}

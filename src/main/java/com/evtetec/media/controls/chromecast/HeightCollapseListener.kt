/*
 * Shrinks a view to zero height while it is not visible and restores its earlier height once it is
 * visible again, checking on every layout change. The collapsed flag is true while the view keeps
 * its normal height and false while it is shrunk, so each transition writes the layout params only
 * once.
 */
package com.evtetec.media.controls.chromecast

import android.view.View

internal class HeightCollapseListener : View.OnLayoutChangeListener {
    private var savedHeight = 0
    private var collapsed = true
    override fun onLayoutChange(
            view: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
    ) {
        if (view == null) {
            return
        }
        if (collapsed && view.visibility != View.VISIBLE) {
            // The declared height may be a constant such as WRAP_CONTENT (-2), which is saved and
            // later restored as is.
            savedHeight = view.layoutParams.height
            view.layoutParams.let {
                it.height = 0
                // Reassigning layoutParams requests a new layout, so the zero height takes effect.
                view.layoutParams = it
            }
            collapsed = false
        }
        else if (!collapsed && view.visibility == View.VISIBLE) {
            view.layoutParams.let {
                it.height = savedHeight
                view.layoutParams = it
            }
            // Cleared after restoring so the next hide saves a fresh value.
            savedHeight = 0
            collapsed = true
        }
    }
}

package com.evtetec.media.player.ads.ima

import android.view.View

/**
 * Attached to the IMA ad container: when the container's bounds change, its children (the ad UI)
 * are laid out again to fill the new bounds.
 */
internal class LayoutChangeListener : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            v.requestLayout()
        }
    }
}

package com.evtetec.ui.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * A [CollapsingToolbarLayout] that allows listening for scrim visibility changes.
 */
class ScrimListenableCollapsingToolbarLayout
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    /**
     * Listener for when the scrim is shown or hidden.
     */
    private var scrimVisibilityListener: ((Boolean) -> Unit)? = null

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)

        // Called after the superclass has applied the change, and on every call, even when shown
        // is unchanged.
        scrimVisibilityListener?.invoke(shown)
    }

    // Passing null removes the listener.
    fun setOnScrimVisibilityChangedListener(listener: ((Boolean) -> Unit)?) {
        scrimVisibilityListener = listener
    }

}

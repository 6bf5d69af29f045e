package com.evtetec.componentfeed.view

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class StartSnapSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * Dictates alignment of target view—align view with top or bottom
     * of parent. This property is implemented to align view with the top
     * of parent.
     */
    override fun getVerticalSnapPreference(): Int {
        // Always aligns the target with the parent's top, whatever the scroll direction.
        return SNAP_TO_START
    }
}
